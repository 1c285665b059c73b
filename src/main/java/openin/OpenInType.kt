package openin

/**
 * Where the registration page opens; OpenInAdapter maps the JSON names onto these constants.
 */
enum class OpenInType {
    WEBVIEW,
    BROWSER
}
