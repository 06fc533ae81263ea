package credibilityrepo

import com.dravirel.module.pojos.CredibilityResponseBean

/** Keeps the answer of the credibility check in the app's shared model. */
interface CredibilityLocalSource {
    suspend fun updateModelConstants(bean: CredibilityResponseBean)
}
