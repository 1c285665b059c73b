/*
 * One page of results: its items and the token for the next page, which is null when no page
 * follows.
 */
package paging

data class PagedResponse<K : Any, V : Any>(
    val data: List<V>,
    val nextToken: K?,
)
