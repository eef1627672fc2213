/* Shared by zylib.c and cflib.c: the 性味/归经 texts and the String[] that JNI hands back. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const char *XW[2][11] = {
	{"平", "温", "热", "凉", "寒", "甘", "辛", "苦", "酸", "咸", "淡"},
	{"平", "溫", "熱", "涼", "寒", "甘", "辛", "苦", "酸", "鹹", "淡"}};
static const char *GJ[2][8] = {
	{"心", "肺", "脾", "肝", "肾", "胃", "肠", "膀胱"},
	{"心", "肺", "脾", "肝", "腎", "胃", "腸", "膀胱"}};

/* 性味 and 归经 texts from the codes of ClassData.fdXWPY and fdGJPY */
static void xwgj(char *xw, char *gj, const char *x, const char *g, int cn)
{
	int n = 0;
	*xw = 0;
	for (; *x; x++) {
		int k = *x - 'A';
		strcat(xw, k < 5 ? "性" : n++ ? "、" : "，味");
		strcat(xw, XW[cn][k]);
	}
	strcpy(gj, cn ? "歸" : "归");
	for (n = 0; *g; g++, n++) {
		if (n)
			strcat(gj, "、");
		strcat(gj, GJ[cn][*g - 'A']);
	}
	strcat(gj, cn ? "經" : "经");
}

static jobjectArray arr(JNIEnv *env, const char **v, int n)
{
	jobjectArray a = (*env)->NewObjectArray(env, n,
			(*env)->FindClass(env, "java/lang/String"), NULL);
	int i;
	for (i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, v[i]));
	return a;
}
