/*
 * Support email settings. Only the address is required; CC, BCC and subject default to null.
 */
package com.valneZa.epaper.data.models.local

class ContactSupportParameters(val supportEmail: String,
                               val supportEmailCC: String? = null,
                               val supportEmailBCC: String? = null,
                               val subject: String? = null)
