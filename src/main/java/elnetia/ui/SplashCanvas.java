/*
 * Full-screen canvas that draws a splash image scaled to fit the screen's width or height, keeping
 * its aspect ratio and anchoring it at the top-left corner (20 is TOP|LEFT).
 */
package elnetia.ui;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas
{	
	
	public SplashCanvas()
	{
		super.setFullScreenMode(true);
	}
	
	protected final void paint(Graphics g)
	{
		try
		{
                        Image image;
			// The image is loaded on every paint. A load failure is logged and nothing is drawn.
			float f1 = (image = Image.createImage("/img/splash.jpg")).getHeight();
			float f2 = image.getWidth();
			float f3 = (float)getHeight();
			float f4 = (float)getWidth();
			if(f3 == 0.0F || f4 == 0.0F)
			{
				g.drawImage(image, 0, 0, 20);
			} else
			{
                            Image image1;
                            // A 200x100 image on a 240x320 canvas has 0.5 <= 1.33, so it is fitted
                            // to the width: 100*240/200 gives 240x120.
                            if(f1 / f2 <= f3 / f4)
				{
					int i = (int)(f1 * (f4 / f2));
					image1 = GameScreen.resizeImage(image, getWidth(), i);
				} else
				{
					int j = (int)(f2 * (f3 / f1));
					image1 = GameScreen.resizeImage(image, j, getHeight());
				}
				g.drawImage(image1, 0, 0, 20);
			}
		} catch(IOException ioexception)
		{
			ioexception.printStackTrace();
		}
	}
			
}
