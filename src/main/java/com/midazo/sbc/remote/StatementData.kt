package com.midazo.sbc.remote

// Named only by StatementResponse, which no endpoint returns.
class StatementData
