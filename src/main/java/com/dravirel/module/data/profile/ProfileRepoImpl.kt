package com.dravirel.module.data.profile

import app.profile.ProfileSource
import com.dravirel.module.domain.model.response.ProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profileapi.ProfileService

/** Loads the user's profile through ProfileService on the IO dispatcher. */
internal class ProfileRepoImpl(private val profileApi: ProfileService) : ProfileSource {
    override suspend fun getProfile(): ProfileResponse = withContext(Dispatchers.IO) {
        profileApi.getProfile()
    }
}
