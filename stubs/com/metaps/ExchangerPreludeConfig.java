// Stand-in for the Metaps prelude settings: icon size and position.
package com.metaps;

public class ExchangerPreludeConfig {
	private int iconSize;
	private int position;

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return "iconSize=" + iconSize + " position=" + position;
	}
}
