/*
 * Holds a user's account details, social identifiers and tokens as a mutable Serializable object;
 * Gson maps its five annotated fields to JSON keys. The single constructor takes all nine values,
 * and copy and copy$default build new instances through it. equals, hashCode, toString, component1
 * to component9 and both copy methods list the nine fields in one fixed order, so a new field has
 * to be added to each of them.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserProfile implements Serializable {
   /**
    * facebookId is read from and written to the social_id key, not a key named after the field.
    */
   @SerializedName("social_id")
   @Nullable private String facebookId;
   @Nullable private String googleId;
   @SerializedName("full_name")
   @Nullable private String fullName;
   @SerializedName("email")
   @Nullable private String email;
   @SerializedName("phone_number")
   @Nullable private String phoneNumber;
   @SerializedName("password")
   @Nullable private String password;
   @Nullable private String facebookToken;
   @Nullable private String googleToken;
   @Nullable private String photoUri;

   /**
    * There is no no-argument constructor, so Java callers supply all nine values, any of which may
    * be null.
    */
   public UserProfile(@Nullable String facebookId, @Nullable String googleId, @Nullable String fullName, @Nullable String email, @Nullable String phoneNumber, @Nullable String password, @Nullable String facebookToken, @Nullable String googleToken, @Nullable String photoUri){
      this.facebookId = facebookId;
      this.googleId = googleId;
      this.fullName = fullName;
      this.email = email;
      this.phoneNumber = phoneNumber;
      this.password = password;
      this.facebookToken = facebookToken;
      this.googleToken = googleToken;
      this.photoUri = photoUri;
   }

   @Nullable
   public final String getFacebookId() {
      return this.facebookId;
   }

   public final void setFacebookId(@Nullable String value) {
      this.facebookId = value;
   }

   @Nullable
   public final String getGoogleId() {
      return this.googleId;
   }

   public final void setGoogleId(@Nullable String value) {
      this.googleId = value;
   }

   @Nullable
   public final String getFullName() {
      return this.fullName;
   }

   public final void setFullName(@Nullable String value) {
      this.fullName = value;
   }

   @Nullable
   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(@Nullable String value) {
      this.email = value;
   }

   @Nullable
   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final void setPhoneNumber(@Nullable String value) {
      this.phoneNumber = value;
   }

   public final void setPassword(@Nullable String value) {
      this.password = value;
   }

   @Nullable
   public final String getFacebookToken() {
      return this.facebookToken;
   }

   public final void setFacebookToken(@Nullable String value) {
      this.facebookToken = value;
   }

   @Nullable
   public final String getGoogleToken() {
      return this.googleToken;
   }

   public final void setGoogleToken(@Nullable String value) {
      this.googleToken = value;
   }

   @Nullable
   public final String getPhotoUri() {
      return this.photoUri;
   }

   public final void setPhotoUri(@Nullable String value) {
      this.photoUri = value;
   }

   @Nullable
   public final String getPassword() {
      return this.password;
   }


   /**
    * component1 through component9 return the fields in constructor order for Kotlin
    * destructuring, and that order must stay aligned with the constructor.
    */
   @Nullable
   public final String component1() {
      return this.facebookId;
   }

   @Nullable
   public final String component2() {
      return this.googleId;
   }

   @Nullable
   public final String component3() {
      return this.fullName;
   }

   @Nullable
   public final String component4() {
      return this.email;
   }

   @Nullable
   public final String component5() {
      return this.phoneNumber;
   }

   @Nullable
   public final String component6() {
      return this.password;
   }

   @Nullable
   public final String component7() {
      return this.facebookToken;
   }

   @Nullable
   public final String component8() {
      return this.googleToken;
   }

   @Nullable
   public final String component9() {
      return this.photoUri;
   }

   /**
    * Builds a new profile from exactly the given arguments, so null arguments become null fields.
    */
   @NotNull
   public final UserProfile copy(@Nullable String facebookId, @Nullable String googleId, @Nullable String fullName, @Nullable String email, @Nullable String phoneNumber, @Nullable String password, @Nullable String facebookToken, @Nullable String googleToken, @Nullable String photoUri) {
      return new UserProfile(facebookId, googleId, fullName, email, phoneNumber, password, facebookToken, googleToken, photoUri);
   }

   // $FF: synthetic method
   public static UserProfile copy$default(UserProfile profile, String facebookId, String googleId, String fullName, String email, String phoneNumber, String password, String facebookToken, String googleToken, String photoUri, int mask, Object marker) {
      // Each set bit replaces its argument with the source profile's value: 1 facebookId, 2
      // googleId, 4 fullName, 8 email, 16 phoneNumber, 32 password, 64 facebookToken, 128
      // googleToken, 256 photoUri. Mask 511 copies everything. Mask 4 ignores the fullName
      // argument and keeps the old name, while the other eight fields come from the arguments.
      if ((mask & 1) != 0) {
         facebookId = profile.facebookId;
      }

      if ((mask & 2) != 0) {
         googleId = profile.googleId;
      }

      if ((mask & 4) != 0) {
         fullName = profile.fullName;
      }

      if ((mask & 8) != 0) {
         email = profile.email;
      }

      if ((mask & 16) != 0) {
         phoneNumber = profile.phoneNumber;
      }

      if ((mask & 32) != 0) {
         password = profile.password;
      }

      if ((mask & 64) != 0) {
         facebookToken = profile.facebookToken;
      }

      if ((mask & 128) != 0) {
         googleToken = profile.googleToken;
      }

      if ((mask & 256) != 0) {
         photoUri = profile.photoUri;
      }

      return profile.copy(facebookId, googleId, fullName, email, phoneNumber, password, facebookToken, googleToken, photoUri);
   }

   @Override
   @NotNull
   public String toString() {
      // Every value is quoted, so a null prints as 'null'; password and both tokens appear in the
      // text.
      return "User{facebookId='" + facebookId + "', googleId='" + googleId + "', fullName='" + fullName + "', email='" + email
            + "', phoneNumber='" + phoneNumber + "', password='" + password + "', facebookToken='" + facebookToken + "', googleToken='" + googleToken
            + "', photoUri='" + photoUri + "'}";
   }

   @Override
   public int hashCode() {
      // Folds the nine strings in declaration order as result = (result + h) * 31, with null
      // counting as 0, and adds photoUri last without a multiply. With every field null except
      // photoUri = "a", each earlier step gives 0 and the result is "a".hashCode(), 97.
      String value = this.facebookId;
      int lastHash = 0;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.googleId;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.fullName;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.email;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.phoneNumber;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.password;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.facebookToken;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.googleToken;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.photoUri;
      if (value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Equal when the other object is a UserProfile and all nine fields match, with two nulls
      // counting as equal; this agrees with hashCode, which covers the same fields.
      if (this != other) {
         if (other instanceof UserProfile) {
            UserProfile that = (UserProfile)other;
            if (Intrinsics.areEqual((Object)this.facebookId, (Object)that.facebookId) && Intrinsics.areEqual((Object)this.googleId, (Object)that.googleId) && Intrinsics.areEqual((Object)this.fullName, (Object)that.fullName) && Intrinsics.areEqual((Object)this.email, (Object)that.email) && Intrinsics.areEqual((Object)this.phoneNumber, (Object)that.phoneNumber) && Intrinsics.areEqual((Object)this.password, (Object)that.password) && Intrinsics.areEqual((Object)this.facebookToken, (Object)that.facebookToken) && Intrinsics.areEqual((Object)this.googleToken, (Object)that.googleToken) && Intrinsics.areEqual((Object)this.photoUri, (Object)that.photoUri)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

}
