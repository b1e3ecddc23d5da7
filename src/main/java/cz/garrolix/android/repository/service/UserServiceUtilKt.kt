/*
 * Gives the maximum channel number length: four digits when LCN is active, otherwise three.
 */
@file:JvmName("UserServiceUtilKt")

package cz.garrolix.android.repository.service

val UserServiceUtil.maxChannelDigits: Int
    get() = if(isLcnActive) 4 else 3
