/*
 * Holds a texture path, a bjl built from it, a UV rectangle defaulting to 0,0 to 1,1, and a pixel
 * size that starts at 0.
 */
package bribelix.minegicka;

import unnamed.bjl;

public class TextureData {
	public String texturePath;
	public bjl textureLocation;
	public double u1, v1, u2, v2;
	public int width, height;

	public TextureData(String texturePath) {
		this(texturePath, 0, 0, 1, 1);
	}

	public TextureData(String texturePath, double u1, double v1, double u2,
			double v2) {
		this.texturePath = texturePath;
		this.textureLocation = new bjl(this.texturePath);
		this.u1 = u1;
		this.v1 = v1;
		this.u2 = u2;
		this.v2 = v2;
		this.width = 0;
		this.height = 0;
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public TextureData setSize(int w, int h) {
		this.width = w;
		this.height = h;
		return this;
	}
}
