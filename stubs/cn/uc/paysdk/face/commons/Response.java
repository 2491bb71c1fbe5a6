/*
 * Stand-in for the UC pay SDK (not shipped here): an answer of a type with JSON data.
 */
package cn.uc.paysdk.face.commons;

public class Response {
	public static final int TYPE_PAY_INIT = 100;
	public static final int TYPE_ORDER = 101;
	private final int type;
	private final String data;

	public Response(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	/** The receiver's return code; nothing here reads it back. */
	public void setMessage(String message) {
	}
}
