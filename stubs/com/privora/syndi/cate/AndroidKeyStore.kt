// Stand-in for the device's Android Keystore, which Robolectric lacks: keys kept in memory. Tests install it.
package com.privora.syndi.cate

import android.security.keystore.KeyGenParameterSpec
import java.io.*
import java.security.*
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec

private val keys = HashMap<String, Key>()

class AndroidKeyStore : Provider("AndroidKeyStore", "1", "") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) = TODO()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = TODO()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = TODO()
        override fun engineGetCertificateChain(alias: String) = TODO()
        override fun engineGetCertificate(alias: String) = TODO()
        override fun engineGetCertificateAlias(cert: Certificate) = TODO()
        override fun engineGetCreationDate(alias: String) = TODO()
        override fun engineAliases() = TODO()
        override fun engineSize() = TODO()
        override fun engineIsKeyEntry(alias: String) = TODO()
        override fun engineIsCertificateEntry(alias: String) = TODO()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = TODO()
    }

    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(random: SecureRandom?) = TODO()
        override fun engineInit(keysize: Int, random: SecureRandom?) = TODO()
        override fun engineGenerateKey() =
            SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[spec.keystoreAlias] = it }
    }
}
