// Stand-in for the cocos2d-x engine's handler: the dialog message kind and its title and text.
package org.cocos2dx.lib;

public class Cocos2dxHandler {
	public static final int HANDLER_SHOW_DIALOG = 1;

	public static class DialogMessage {
		public String titile;
		public String message;

		public DialogMessage(String title, String message) {
			this.titile = title;
			this.message = message;
		}
	}
}
