package com.dravirel.module.pojos

/**
 * The body of `3D/secured/redirect/url/{gateway}`; no caller builds one yet.
 */
class GetRedirectUrlParam
