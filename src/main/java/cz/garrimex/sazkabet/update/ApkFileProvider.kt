/*
 * Subclasses FileProvider without changes, giving this app its own provider class.
 */
package cz.garrimex.sazkabet.update

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider()
