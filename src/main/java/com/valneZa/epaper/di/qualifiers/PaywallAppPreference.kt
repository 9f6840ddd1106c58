/*
 * Runtime-retained qualifier marking one of several bindings of the same type.
 */
package com.valneZa.epaper.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PaywallAppPreference
