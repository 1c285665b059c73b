/*
 * A singleton TriggerEvent with no payload, whose equality and toString come from being a data
 * object.
 */
package app.bet

data object UserLogin : TriggerEvent()
