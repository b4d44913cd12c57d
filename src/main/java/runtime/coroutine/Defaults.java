package runtime.coroutine;

import app.api.ApiRequest;

public abstract class Defaults {

   /**
    * Starts null and is not final, so any code may reassign it.
    */
   public static ApiRequest cached;

   /**
    * A shared {@link ApiRequest} instance created with null values.
    */
   public static final ApiRequest EMPTY = new ApiRequest(null, null, null, 9);

}
