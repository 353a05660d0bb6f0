/*
 * Dagger module that turns a Retrofit instance supplied elsewhere in the graph into typed HTTP
 * client interfaces. Each method is @Singleton, so a component of that scope builds each service
 * once and reuses it. Ten of the eleven services share the injected Retrofit and with it its base
 * URL, client and converters. The Instagram service instead builds its own Retrofit from the
 * injected OkHttpClient and Gson.
 */
package com.allador.android.data;

import com.google.gson.Gson;
import com.allador.android.data.api.ActivityService;
import com.allador.android.data.api.BoostService;
import com.allador.android.data.api.ImageUploadService;
import com.allador.android.data.api.InstagramService;
import com.allador.android.data.api.LoginService;
import com.allador.android.data.api.MessageService;
import com.allador.android.data.api.ProfileService;
import com.allador.android.data.api.ReportService;
import com.allador.android.data.api.SaleService;
import com.allador.android.data.api.SavedSearchService;
import com.allador.android.data.api.AlladorCommonService;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ServiceModule
{
  @Provides
  @Singleton
  SavedSearchService searchService(Retrofit retrofit)
  {
    // Retrofit.create returns a dynamic proxy for the interface and throws
    // IllegalArgumentException if the class is not an interface. Every method below that takes the
    // shared Retrofit follows the same pattern.
    return retrofit.create(SavedSearchService.class);
  }
  
  @Provides
  @Singleton
  ReportService reportService(Retrofit retrofit)
  {
    return retrofit.create(ReportService.class);
  }
  
  @Provides
  @Singleton
  AlladorCommonService alladorCommonService(Retrofit retrofit)
  {
    return retrofit.create(AlladorCommonService.class);
  }
  
  @Provides
  @Singleton
  ActivityService activityService(Retrofit retrofit)
  {
    return retrofit.create(ActivityService.class);
  }
  
  @Provides
  @Singleton
  BoostService boostService(Retrofit retrofit)
  {
    return retrofit.create(BoostService.class);
  }
  
  /**
   * Dagger binds by return type, so the different naming style of this method has no effect on
   * injection.
   */
  @Provides
  @Singleton
  ProfileService provideProfileService(Retrofit retrofit)
  {
    return retrofit.create(ProfileService.class);
  }
  
  @Provides
  @Singleton
  ImageUploadService imageUploadService(Retrofit retrofit)
  {
    return retrofit.create(ImageUploadService.class);
  }
  
  @Provides
  @Singleton
  MessageService messageService(Retrofit retrofit)
  {
    return retrofit.create(MessageService.class);
  }
  
  @Provides
  @Singleton
  SaleService saleService(Retrofit retrofit)
  {
    return retrofit.create(SaleService.class);
  }
  
  @Provides
  @Singleton
  LoginService loginService(Retrofit retrofit)
  {
    return retrofit.create(LoginService.class);
  }
  
  @Provides
  @Singleton
  InstagramService instagramService(OkHttpClient client, Gson gson)
  {
    // Retrofit 2 requires a base URL that ends in a slash, which this one has, and relative paths
    // in InstagramService resolve against it. Only a Gson converter is registered, so responses
    // must be JSON that the injected Gson can map.
    return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl("https://api.instagram.com/oauth/access_token/").client(client).build().create(InstagramService.class);
  }
}
