/*
 * Static helpers that return the API object from LWAPIImpl.getInstance and build LWMessage objects
 * for text, image and component shares. Each builder calls the message's kind method first, then
 * copies the arguments in through setters.
 */
package com.selrovel.openapi;

import android.graphics.Bitmap;

import com.selrovel.openapi.message.IILWMessage;
import com.selrovel.openapi.message.LWMessage;

public class LWAPIFactory
{
  public static ILWAPI createLWAPI()
  {
    return LWAPIImpl.getInstance();
  }

  public static IILWMessage createTextMessage(String paramString)
  {
    LWMessage localLWMessage = new LWMessage();
    localLWMessage.isMessageText();
    localLWMessage.setMessageText(paramString);
    return localLWMessage;
  }

  /**
   * The first argument becomes the image URL and the second becomes the thumbnail path.
   */
  public static IILWMessage createImageMessage(String paramString1, String paramString2)
  {
    LWMessage localLWMessage = new LWMessage();
    localLWMessage.isMessageImage();
    localLWMessage.setMessageImageURL(paramString1);
    localLWMessage.setMessageImageThumbPath(paramString2);
    return localLWMessage;
  }

  /**
   * The strings map in this order: 1 is the title, 2 the text, 3 the chat, 4 the link URL, 5 the
   * thumbnail path, 6 the image URL, 7 the source and 8 the share type. The third string goes to
   * chat, not to the link.
   */
  public static IILWMessage createComMessage(String paramString1, String paramString2, String paramString3, String paramString4, Bitmap paramBitmap, String paramString5, String paramString6, String paramString7, String paramString8)
  {
    LWMessage localLWMessage = new LWMessage();
    localLWMessage.isMessageComponent();
    localLWMessage.setMessageTitle(paramString1);
    localLWMessage.setMessageText(paramString2);
    localLWMessage.setMessageLinkUrl(paramString4);
    localLWMessage.setMessageImageThumbPath(paramString5);
    localLWMessage.setMessageImageURL(paramString6);
    localLWMessage.setMessageChat(paramString3);
    localLWMessage.setMessageImageThumbBMP(paramBitmap);
    localLWMessage.setMesssageSource(paramString7);
    localLWMessage.setShareType(paramString8);
    return localLWMessage;
  }
}
