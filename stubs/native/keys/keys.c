/*
 * Stand-in for the app's native "keys" library (behind cz.garrimex.sazkabet.secrets.NdkSecretsProvider),
 * which is not part of the tree. Each provide* method answers a setting of this machine: the Java
 * system property "keys.<name>", else the environment variable "KEYS_<NAME>", else an empty string.
 * Nothing is decoded or embedded here.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                          "(Ljava/lang/String;)Ljava/lang/String;");
        if (getProperty != NULL) {
            jstring key = (*env)->NewStringUTF(env, property);
            jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, key);
            if ((*env)->ExceptionCheck(env)) {
                (*env)->ExceptionClear(env);
            } else if (value != NULL) {
                return (jstring) value;
            }
        }
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}

#define KEY(method, property, variable)                                                        \
    JNIEXPORT jstring JNICALL Java_cz_garrimex_sazkabet_secrets_NdkSecretsProvider_##method(    \
        JNIEnv *env, jobject self) {                                                           \
        return setting(env, property, variable);                                               \
    }

KEY(provideApiGatewaySubscriptionKey, "keys.apiGatewaySubscriptionKey", "KEYS_API_GATEWAY_SUBSCRIPTION_KEY")
KEY(provideAppsFlyerDevKey, "keys.appsFlyerDevKey", "KEYS_APPSFLYER_DEV_KEY")
KEY(provideAtiSiteId, "keys.atiSiteId", "KEYS_ATI_SITE_ID")
KEY(provideDorsalinProjectToken, "keys.dorsalinProjectToken", "KEYS_DORSALIN_PROJECT_TOKEN")
KEY(provideDorsalinPublicKey, "keys.dorsalinPublicKey", "KEYS_DORSALIN_PUBLIC_KEY")
KEY(providePAAppKey, "keys.paAppKey", "KEYS_PA_APP_KEY")
KEY(providePAAppSecret, "keys.paAppSecret", "KEYS_PA_APP_SECRET")
KEY(providePAMasterPublicKey, "keys.paMasterPublicKey", "KEYS_PA_MASTER_PUBLIC_KEY")
KEY(provideBravoVelKey, "keys.bravoVelKey", "KEYS_BRAVOVEL_KEY")
KEY(provideBravoVelValue, "keys.bravoVelValue", "KEYS_BRAVOVEL_VALUE")
KEY(provideSmartlookProjectKey, "keys.smartlookProjectKey", "KEYS_SMARTLOOK_PROJECT_KEY")
