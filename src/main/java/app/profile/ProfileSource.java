package app.profile;

import com.dravirel.module.domain.model.response.ProfileResponse;

import zo.c_2;

/**
 * The ProfileResponse comes back through the continuation parameter.
 */
public interface ProfileSource {
    Object getProfile(c_2<? super ProfileResponse> continuation);
}
