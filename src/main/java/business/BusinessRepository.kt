package business

import com.dravirel.module.pojos.OnBusinessInformationResponse

/** Reads the business information stored for a user. */
interface BusinessRepository {
    suspend fun getBusinessInfo(userId: String): OnBusinessInformationResponse
}
