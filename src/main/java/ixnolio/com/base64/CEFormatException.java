package ixnolio.com.base64;

import java.io.IOException;

/**
 *  Exception thrown when the Character Encoder cannot decode the input data.
 **/
public class CEFormatException extends IOException {

 /**
  * Fixed so that serialized instances stay readable. Changing it breaks reading instances written
  * with the old value.
  */
 static final long serialVersionUID = -7139121221067081482L;

 /** 
     *  Create a new CEFormatException with the specified message.
     *  @param  s  The detail message.
     **/
    public CEFormatException (String s) {
        super (s);
    }
}
