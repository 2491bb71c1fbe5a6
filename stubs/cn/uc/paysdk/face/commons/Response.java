/*
 * Stand-in for the UC pay SDK (not shipped here): an answer of a type with JSON data; the
 * receiver sets its return code as the message.
 */
package cn.uc.paysdk.face.commons;

public class Response {
	public static final int TYPE_PAY_INIT = 100;
	public static final int TYPE_ORDER = 101;
	private final int type;
	private final String data;
	private String message;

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

	public void setMessage(String message) {
		this.message = message;
	}
}
