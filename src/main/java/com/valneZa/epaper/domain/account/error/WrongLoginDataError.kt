/*
 * Throwable carrying the fixed message "Wrong login data" and no other state.
 */
package com.valneZa.epaper.domain.account.error

class WrongLoginDataError : Throwable("Wrong login data")
