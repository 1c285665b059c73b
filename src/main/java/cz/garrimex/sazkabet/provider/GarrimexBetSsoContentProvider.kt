/*
 * Content provider that gives TrustedDeviceProvider a fixed name string and the environment read
 * when it is constructed.
 */
package cz.garrimex.sazkabet.provider

import app.environment.EnvironmentProvider
import trusteddevice.TrustedDeviceProvider

class GarrimexBetSsoContentProvider :
    TrustedDeviceProvider("cz.garrimex.sazkabet.lansaro.provider", EnvironmentProvider.getEnvironment())
