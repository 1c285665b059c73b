/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore and an AES KeyGenerator,
 * both backed by one in-memory map from alias to key. A generator initialised with a
 * KeyGenParameterSpec files each key under the spec's alias, and a KeyStore of that type later
 * finds it. install() must run before the app asks for either service. Because the map lives in a
 * singleton object, keys stay there for the rest of the process unless an entry is deleted.
 */
package system

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's key store under Robolectric, which has none: the "AndroidKeyStore"
 * provider with its AES key generator, keeping the generated keys in memory by alias.
 */
object FakeAndroidKeyStore {

    private val keys = HashMap<String, Key>()

    fun install() {
        // The name check keeps repeated installs from adding a second provider.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "keys in memory") {
                init {
                    // JCA instantiates these classes by name through reflection. They are nested,
                    // not inner, classes, so they have the no-argument constructors it needs.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored. Any key stored under the alias is returned, or null if there is
         * none.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map don't disturb an
         * enumeration in progress.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Nothing to read: callers' required load(null) just succeeds, and the map remains the
         * only storage.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * The provider is named explicitly, so this lookup goes to SunJCE rather than back to this
         * provider's own "KeyGenerator.AES".
         */
        private val aes = KeyGenerator.getInstance("AES", "SunJCE")
        private var alias: String? = null

        /**
         * Without a size or spec, keys are 256-bit.
         */
        override fun engineInit(random: SecureRandom?) = aes.init(256)
        override fun engineInit(keySize: Int, random: SecureRandom?) = aes.init(keySize)
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter type fails here with a ClassCastException. Of the spec, only the
            // alias and key size are used.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            aes.init(spec.keySize)
        }

        /**
         * A key is stored only after a spec init. Every later key from the same generator
         * overwrites the entry under that alias.
         */
        override fun engineGenerateKey(): SecretKey = aes.generateKey().also { key -> alias?.let { keys[it] = key } }
    }
}
