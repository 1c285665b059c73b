package apimodel

/**
 * A request body that the analytics ApiClient posts as JSON.
 */
interface ApiRequest
