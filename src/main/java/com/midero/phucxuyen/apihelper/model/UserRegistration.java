/*
 * Holds the data for registering a user as a mutable Serializable object, and each of its ten
 * fields carries a @SerializedName key for Gson. The single constructor takes every field, and
 * copy and copy$default create new instances through it. equals, hashCode, toString, component1 to
 * component10 and both copy methods walk the same ten fields in one order. verified is the only
 * primitive among them, so changes to the field list must reach all of these methods.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRegistration implements Serializable {
   /**
    * The social identifiers use the facebook_id and google_id keys here, whereas UserProfile sends
    * its Facebook identifier under social_id.
    */
   @SerializedName("facebook_id")
   @Nullable private String facebookId;
   @SerializedName("google_id")
   @Nullable private String googleId;
   @SerializedName("full_name")
   @Nullable private String fullName;
   @SerializedName("email")
   @Nullable private String email;
   @SerializedName("phone_number")
   @Nullable private String phoneNumber;
   /**
    * password is stored as given under the password key and also appears in toString output.
    */
   @SerializedName("password")
   @Nullable private String password;
   /**
    * verified is a primitive int, so it cannot be null. It is compared with == and added to the
    * hash as its raw value.
    */
   @SerializedName("verified")
   private int verified;
   @SerializedName("invite_by")
   @Nullable private String inviteCode;
   @SerializedName("country_code")
   @Nullable private String countryCode;
   @SerializedName("region_name")
   @Nullable private String regionName;

   /**
    * No constructor supplies defaults, so callers pass all ten values, including verified.
    */
   public UserRegistration(@Nullable String facebookId, @Nullable String googleId, @Nullable String fullName, @Nullable String email, @Nullable String phoneNumber, @Nullable String password, int verified, @Nullable String inviteCode, @Nullable String countryCode, @Nullable String regionName){
      this.facebookId = facebookId;
      this.googleId = googleId;
      this.fullName = fullName;
      this.email = email;
      this.phoneNumber = phoneNumber;
      this.password = password;
      this.verified = verified;
      this.inviteCode = inviteCode;
      this.countryCode = countryCode;
      this.regionName = regionName;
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

   @Nullable
   public final String getPassword() {
      return this.password;
   }

   public final void setPassword(@Nullable String value) {
      this.password = value;
   }

   public final int getVerified() {
      return this.verified;
   }

   /**
    * No range is enforced, and any int is stored.
    */
   public final void setVerified(int value) {
      this.verified = value;
   }

   @Nullable
   public final String getInviteCode() {
      return this.inviteCode;
   }

   public final void setInviteCode(@Nullable String value) {
      this.inviteCode = value;
   }

   @Nullable
   public final String getCountryCode() {
      return this.countryCode;
   }

   public final void setCountryCode(@Nullable String value) {
      this.countryCode = value;
   }

   @Nullable
   public final String getRegionName() {
      return this.regionName;
   }

   public final void setRegionName(@Nullable String value) {
      this.regionName = value;
   }

   /**
    * component1 through component10 mirror the constructor order; component7 returns the primitive
    * verified.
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

   public final int component7() {
      return this.verified;
   }

   @Nullable
   public final String component8() {
      return this.inviteCode;
   }

   @Nullable
   public final String component9() {
      return this.countryCode;
   }

   @Nullable
   public final String component10() {
      return this.regionName;
   }

   /**
    * Builds a new registration from exactly the given arguments, so null strings stay null.
    */
   @NotNull
   public final UserRegistration copy(@Nullable String facebookId, @Nullable String googleId, @Nullable String fullName, @Nullable String email, @Nullable String phoneNumber, @Nullable String password, int verified, @Nullable String inviteCode, @Nullable String countryCode, @Nullable String regionName){
      return new UserRegistration(facebookId, googleId, fullName, email, phoneNumber, password, verified, inviteCode, countryCode, regionName);
   }

   // $FF: synthetic method
   public static UserRegistration copy$default(UserRegistration registration, String facebookId, String googleId, String fullName, String email, String phoneNumber, String password, int verified, String inviteCode, String countryCode, String regionName, int mask, Object marker){
      // Each set bit takes the field from the source registration instead of the argument. The
      // bits double in constructor order from 1 (facebookId) to 512 (regionName), with 64 for
      // verified. Mask 1023 copies every field, and mask 64 keeps the source's verified value even
      // when the verified argument is 0.
      if((mask & 1) != 0){
         facebookId = registration.facebookId;
      }

      if((mask & 2) != 0){
         googleId = registration.googleId;
      }

      if((mask & 4) != 0){
         fullName = registration.fullName;
      }

      if((mask & 8) != 0){
         email = registration.email;
      }

      if((mask & 16) != 0){
         phoneNumber = registration.phoneNumber;
      }

      if((mask & 32) != 0){
         password = registration.password;
      }

      if((mask & 64) != 0){
         verified = registration.verified;
      }

      if((mask & 128) != 0){
         inviteCode = registration.inviteCode;
      }

      if((mask & 256) != 0){
         countryCode = registration.countryCode;
      }

      if((mask & 512) != 0){
         regionName = registration.regionName;
      }

      return registration.copy(facebookId, googleId, fullName, email, phoneNumber, password, verified, inviteCode, countryCode, regionName);
   }

   @Override
   @NotNull
   public String toString() {
      // Values print without quotes, so a null field and the string "null" look the same; the
      // label reads UserRegister.
      return "UserRegister(facebookId=" + facebookId + ", googleId=" + googleId + ", fullName=" + fullName + ", email=" + email
            + ", phoneNumber=" + phoneNumber + ", password=" + password + ", verified=" + verified + ", inviteCode=" + inviteCode
            + ", countryCode=" + countryCode + ", regionName=" + regionName + ")";
   }

   @Override
   public int hashCode() {
      // Combines the fields as result = (result + h) * 31 in declaration order, with null counting
      // as 0, and verified enters directly as its int value between password and inviteCode. With
      // all strings null and verified 1, the result is 0 through phoneNumber, then (0 * 31 + 1) *
      // 31 = 31, then 961 after inviteCode, then 29791 after countryCode, and it stays 29791 after
      // adding regionName's 0.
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
      result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.verified) * 31;
      value = this.inviteCode;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.countryCode;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.regionName;
      if (value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Equal only when the other object is a UserRegistration and all ten fields match: the
      // strings through null-safe equality and verified through ==.
      if (this != other) {
         if (other instanceof UserRegistration) {
            UserRegistration that = (UserRegistration)other;
            if (Intrinsics.areEqual((Object)this.facebookId, (Object)that.facebookId) && Intrinsics.areEqual((Object)this.googleId, (Object)that.googleId) && Intrinsics.areEqual((Object)this.fullName, (Object)that.fullName) && Intrinsics.areEqual((Object)this.email, (Object)that.email) && Intrinsics.areEqual((Object)this.phoneNumber, (Object)that.phoneNumber) && Intrinsics.areEqual((Object)this.password, (Object)that.password) && this.verified == that.verified && Intrinsics.areEqual((Object)this.inviteCode, (Object)that.inviteCode) && Intrinsics.areEqual((Object)this.countryCode, (Object)that.countryCode) && Intrinsics.areEqual((Object)this.regionName, (Object)that.regionName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

}
