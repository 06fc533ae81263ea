package app.feedback.remote;

import com.dravirel.module.pojos.services.ServiceObject;

import java.util.Collection;

import vo.h_2;

import zo.c_2;

public interface ServiceDataSource {

    /**
     * Each result is delivered through the continuation parameter typed for that method.
     */
    Object fetchServices(String query, c_2<? super Collection<ServiceObject>> continuation);
    Object fetchCount(c_2<? super Integer> continuation);
    Object fetchDetails(StoreInfo storeInfo, c_2<? super h_2> continuation);
}
