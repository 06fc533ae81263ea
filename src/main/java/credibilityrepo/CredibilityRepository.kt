package credibilityrepo

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean

/** Asks the server what the signed-in user may do (the credibility check). */
interface CredibilityRepository {
    suspend fun checkCredibility(param: CredibilityParam): CredibilityResponseBean
}
