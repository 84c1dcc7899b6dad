/*
 * A key binding tied to one element. setElement builds its ElementIcon, links the icon back to
 * this binding and returns this for chaining.
 */
package bribelix.minegicka.core;

import unnamed.atp;

public class ElementKeyBinding extends atp {

	public Element element;
	public ElementIcon ei;

	public ElementKeyBinding(String description, int keyCode) {
		super(description, keyCode);
	}

	public ElementKeyBinding setElement(Element e) {
		this.element = e;
		ei = new ElementIcon();
		ei.setElement(e);
		ei.setAssociatedKey(this);
		return this;
	}
}
