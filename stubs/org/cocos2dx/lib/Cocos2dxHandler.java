// Stand-in for the cocos2d-x engine's handler: the title and text of a dialog.
package org.cocos2dx.lib;

public class Cocos2dxHandler {
	public static class DialogMessage {
		public String titile;
		public String message;

		public DialogMessage(String title, String message) {
			this.titile = title;
			this.message = message;
		}
	}
}
