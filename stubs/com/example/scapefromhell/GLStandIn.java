package com.example.scapefromhell;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES renderer, which is not rebuilt here: a GL10 that answers
 * every call, hands out texture names and counts the sprites (six indices each) that
 * glDrawElements is asked to draw.
 */
public class GLStandIn implements InvocationHandler {
	int nextTexture = 1;
	int sprites;
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (int) args[0]; i++)
				names[(int) args[2] + i] = nextTexture++;
		} else if (method.getName().equals("glDrawElements")) {
			sprites += (int) args[1] / 6;
		}
		// Here every int-returning call gives 0 and every boolean one false, whatever came before,
		// while real OpenGL ES answers from its state.
		if (method.getReturnType() == int.class)
			return 0;
		return method.getReturnType() == boolean.class ? false : null;
	}
}
