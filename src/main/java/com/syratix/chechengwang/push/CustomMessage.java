/*
 * Holds one push payload, filled by Gson from the extras JSON; msgType selects which screen
 * PushManager.handleMessage opens.
 */
package com.syratix.chechengwang.push;

public class CustomMessage {
	private int msgType;
	private String msgId;
	private String artId;
	private String url;
	
	public CustomMessage() {}

	public CustomMessage(int msgType, String msgId, String artId, String url) {
		super();
		this.msgType = msgType;
		this.msgId = msgId;
		this.artId = artId;
		this.url = url;
	}

	public String getArtId() {
		return artId;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getUrl() {
		return url;
	}
}
