package app.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import qx.a_2
import qx.o_2

/**
 * Every call suspends, so callers need a coroutine scope.
 */
interface CredibilityService {

    @o_2("checkCredibility/")
    suspend fun checkCredibility(
        @a_2 request: CredibilityParam
    ): CredibilityResponseBean

}
