package com.zaldatra.network.core

import app.geo.InteractionTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaldatra.network.model.InteractionType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
 * The network wiring as plain provider functions for the dependency graph: one OkHttp client and
 * one Gson shared by every API, and one Retrofit per base URL of the Environment.
 */

/**
 * Every request names the app in its user-agent header.
 */
fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header(Constants.HEADER_KEY_USER_AGENT, Constants.HEADER_VALUE_USER_AGENT)
                .build()
        )
    }
    .build()

/**
 * Interaction types travel under the platform's own names, read and written by InteractionTypeAdapter.
 */
fun provideGson(): Gson = GsonBuilder()
    .registerTypeAdapter(InteractionType::class.java, InteractionTypeAdapter())
    .create()

/**
 * For LoginApi, AuthValidateApi, RealityCheckApi, InteractionsApi, MessagesApi,
 * AccountAdministrationApi, AccountBalanceApi and RewardsApi.
 */
fun providePlatformRetrofit(environment: Environment, client: OkHttpClient, gson: Gson): Retrofit =
    retrofit(environment.platformUrl, client, gson)

/** For CmsApi. */
fun provideCmsRetrofit(environment: Environment, client: OkHttpClient, gson: Gson): Retrofit =
    retrofit(environment.cmsUrl, client, gson)

/** For GeoComplyApi. */
fun provideGeoRetrofit(environment: Environment, client: OkHttpClient, gson: Gson): Retrofit =
    retrofit(environment.geoUrl, client, gson)

/** For GatewayApiService. */
fun provideGatewayRetrofit(environment: Environment, client: OkHttpClient, gson: Gson): Retrofit =
    retrofit(environment.gatewayUrl, client, gson)

/**
 * The base URL must end with "/"; the interfaces' paths are relative to it.
 */
private fun retrofit(baseUrl: String, client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .build()
