// Stand-in for Firebase (not served here): the options an app is started with.
package com.google.firebase

class FirebaseOptions private constructor(val applicationId: String, val apiKey: String, val projectId: String?) {
	class Builder {
		private var applicationId = ""
		private var apiKey = ""
		private var projectId: String? = null

		fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }
		fun setApiKey(apiKey: String) = apply { this.apiKey = apiKey }
		fun setProjectId(projectId: String?) = apply { this.projectId = projectId }
		/**
		 * Builds unchecked here; Firebase requires a non-empty application id.
		 */
		fun build() = FirebaseOptions(applicationId, apiKey, projectId)
	}
}
