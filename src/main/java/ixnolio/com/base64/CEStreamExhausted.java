package ixnolio.com.base64;

import java.io.IOException;

/**
 *  Exception thrown when the Character Decoder finds the end of the data stream before finding the
 *  end of the data.
 **/
public class CEStreamExhausted extends IOException {

 /**
  * Fixed UID. No constructor is declared, so instances carry no detail message.
  */
 static final long serialVersionUID = -5889118049525891904L;
}
