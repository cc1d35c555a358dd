package app.data.report.common.repository

import app.resources.PrefHelper
import com.midazo.sbc.remote.service.ApiService

// The reports' data source; the report screen builds it and reads the reports through ApiService itself.
class ReportRepository(val apiService: ApiService, val prefHelper: PrefHelper)
