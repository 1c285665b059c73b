package maintenancebase

import model.InfoMessage

/**
 * Base of the maintenance states the endpoint reports (hard and soft maintenance).
 */
abstract class Maintenance : InfoMessage
