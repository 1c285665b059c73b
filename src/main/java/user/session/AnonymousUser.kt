/*
 * Stateless singleton User that keeps the null token and playerId defaults.
 */
package user.session

data object AnonymousUser: User
