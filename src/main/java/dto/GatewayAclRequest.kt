package dto

/** The gateway's access-control list that the app asks to be authorised against. */
data class GatewayAclRequest(val acl: String)
