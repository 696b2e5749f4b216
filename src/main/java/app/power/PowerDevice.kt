/*
 * A device that the TV can switch on and off over HDMI-CEC, as the power panel lists it.
 */
package app.power

data class PowerDevice(@JvmField val address: Int, @JvmField val name: String, @JvmField val on: Boolean)
