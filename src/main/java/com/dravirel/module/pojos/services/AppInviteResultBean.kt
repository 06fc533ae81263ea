package com.dravirel.module.pojos.services

/**
 * The answer to an app invite (referral) request, handed to the loader's callback as is.
 */
class AppInviteResultBean
