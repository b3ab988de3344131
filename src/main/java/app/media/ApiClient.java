package app.media;

import com.solrito.lawofattraction.respositories.MyInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * REST client of the content server: Retrofit with Gson over MyInterface, at the base address of StyleConfig.
 */
public final class ApiClient {
    public final MyInterface api;

    public ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StyleConfig.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(MyInterface.class);
    }
}
