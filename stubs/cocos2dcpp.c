/*
 * Stand-in for the game's native half, libcocos2dcpp (not shipped here): the pay success that the
 * game receives. It prints the pay id through Java's System.out.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_solratia_foxrun_uc_FoxRun_paySuccess(JNIEnv *env, jclass cls, jstring payid)
{
	const char *id = (*env)->GetStringUTFChars(env, payid, NULL);
	char line[256];
	snprintf(line, sizeof line, "cocos2dcpp paySuccess: %s", id);
	(*env)->ReleaseStringUTFChars(env, payid, id);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jclass stream = (*env)->FindClass(env, "java/io/PrintStream");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	(*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"),
			(*env)->NewStringUTF(env, line));
}
