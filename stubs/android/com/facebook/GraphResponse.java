// Stand-in for the Facebook SDK's GraphResponse (facebook-core 4.42): the reply of a GraphRequest,
// carrying nothing the app reads.
package com.facebook;

public class GraphResponse {
}
