/*
 * Turns each BetErrorCode into the Int held in the BettingMessages field that has the constant's
 * name in lower case, using one stateless exhaustive when expression, so callers can get a message
 * value from a code with a single extension call.
 */
package app.betting.errors

import app.jalvedor.data.BettingMessages
import betting.BetErrorCode

/**
 * The when is used as an expression with no else branch, so the compiler accepts it only while
 * these branches cover every BetErrorCode value; adding a constant to BetErrorCode without adding
 * a branch here stops the module from compiling. Each branch tests one distinct constant, so the
 * order of branches has no effect on the result. The function is internal, so only code in this
 * module can call it.
 */
internal fun BetErrorCode.errorMessageRes(): Int = when (this) {
    // Each branch names the BettingMessages field spelled as the constant in lower case, for
    // example INVALID_BET_TYPE gives BettingMessages.invalid_bet_type; keep that pairing when
    // adding codes so a code and its field can be found from each other by name.
    BetErrorCode.INVALID_BET_TYPE -> BettingMessages.invalid_bet_type
    BetErrorCode.INVALID_NUMBER_OF_LINES -> BettingMessages.invalid_number_of_lines
    BetErrorCode.PLACE_INVALID_STAKE -> BettingMessages.place_invalid_stake
    BetErrorCode.SAME_SELECTION -> BettingMessages.same_selection
    BetErrorCode.DUPLICATE_LEG -> BettingMessages.duplicate_leg
    // STAKE_MISMATCH, STAKE_TOO_LOW, STAKE_TOO_HIGH, PLACE_INVALID_STAKE and the POOL_STAKE_ pair
    // each get their own field, so their texts can differ even where their names are alike.
    BetErrorCode.STAKE_MISMATCH -> BettingMessages.stake_mismatch
    BetErrorCode.TRANSACTION_TOTAL_TOO_LOW -> BettingMessages.transaction_total_too_low
    BetErrorCode.TRANSACTION_WIN_TOTAL_TOO_HIGH -> BettingMessages.transaction_win_total_too_high
    BetErrorCode.CUM_DAILY_PAYOUT_EXCEEDED -> BettingMessages.cum_daily_payout_exceeded
    // BET_PRICE_CHANGED, HANDICAP_CHANGED, EACHWAY_TERMS_CHANGE and BET_IN_RUN_INDEX_CHANGED
    // resolve to separate fields from the CASHOUT_HCAP_CHANGED and CASHOUT_BIR_INDEX_CHANGED
    // branches further down; changing one text does not change the other.
    BetErrorCode.BET_PRICE_CHANGED -> BettingMessages.bet_price_changed
    BetErrorCode.EVENT_STARTED -> BettingMessages.event_started
    BetErrorCode.HANDICAP_CHANGED -> BettingMessages.handicap_changed
    BetErrorCode.EACHWAY_TERMS_CHANGE -> BettingMessages.eachway_terms_change
    BetErrorCode.BET_IN_RUN_INDEX_CHANGED -> BettingMessages.bet_in_run_index_changed
    BetErrorCode.STAKE_TOO_LOW -> BettingMessages.stake_too_low
    BetErrorCode.STAKE_TOO_HIGH -> BettingMessages.stake_too_high
    BetErrorCode.BAD_LEG_SORT -> BettingMessages.bad_leg_sort
    // INVALID_OUTCOME, NO_SUCH_OUTCOME and INVALID_OUTCOME_LEG_SORT further down are three
    // different branches, so each one resolves to its own field.
    BetErrorCode.INVALID_OUTCOME -> BettingMessages.invalid_outcome
    BetErrorCode.INVALID_LEG_TYPE -> BettingMessages.invalid_leg_type
    BetErrorCode.INVALID_SCORECAST -> BettingMessages.invalid_scorecast
    BetErrorCode.NON_COMBINABLE_OUTCOMES -> BettingMessages.non_combinable_outcomes
    BetErrorCode.NO_SUCH_OUTCOME -> BettingMessages.no_such_outcome
    BetErrorCode.BIR_FAILED -> BettingMessages.bir_failed
    BetErrorCode.BET_NOT_FOUND -> BettingMessages.bet_not_found
    // OUTCOME_SUSPENDED here, POOL_OUTCOME_SUSPENDED below and CASHOUT_SELN_SUSPENDED later each
    // name a different field, so a suspended outcome gets a different text depending on which code
    // the caller holds.
    BetErrorCode.OUTCOME_SUSPENDED -> BettingMessages.outcome_suspended
    // The POOL_ branches in this run all map to fields that keep the pool_ prefix; for example
    // POOL_CLOSED gives BettingMessages.pool_closed.
    BetErrorCode.POOL_SUSPENDED -> BettingMessages.pool_suspended
    BetErrorCode.POOL_TYPE_SUSPENDED -> BettingMessages.pool_type_suspended
    BetErrorCode.POOL_MARKET_SUSPENDED -> BettingMessages.pool_market_suspended
    BetErrorCode.POOL_EVENT_STARTED -> BettingMessages.pool_event_started
    BetErrorCode.POOL_OUTCOME_SUSPENDED -> BettingMessages.pool_outcome_suspended
    BetErrorCode.POOL_STAKE_TOO_LOW -> BettingMessages.pool_stake_too_low
    BetErrorCode.POOL_STAKE_TOO_HIGH -> BettingMessages.pool_stake_too_high
    // INVALID_BET, INVALID_NUM_LEGS and INVALID_NUMBER_OF_LINES above are separate constants and
    // resolve to separate fields.
    BetErrorCode.INVALID_BET -> BettingMessages.invalid_bet
    BetErrorCode.INVALID_NUM_LEGS -> BettingMessages.invalid_num_legs
    BetErrorCode.POOL_TOO_MANY_WILDCARDS_IN_LEG -> BettingMessages.pool_too_many_wildcards_in_leg
    BetErrorCode.POOL_CLOSED -> BettingMessages.pool_closed
    BetErrorCode.POOL_NOT_FOUND -> BettingMessages.pool_not_found
    BetErrorCode.POOL_SYSTEM -> BettingMessages.pool_system
    // OTHER_BETS_FAILED has its own field, apart from the BET_PMT_ branches that follow.
    BetErrorCode.OTHER_BETS_FAILED -> BettingMessages.other_bets_failed
    // Every BET_PMT_ constant maps to a field with the bet_pmt_ prefix. BET_PMT_INSUFFICIENT_FUNDS
    // is not the same branch as the plain INSUFFICIENT_FUNDS further down, so the two codes can
    // show different texts.
    BetErrorCode.BET_PMT_INSUFFICIENT_FUNDS -> BettingMessages.bet_pmt_insufficient_funds
    BetErrorCode.BET_PMT_INVALID_ACCT_NUM -> BettingMessages.bet_pmt_invalid_acct_num
    BetErrorCode.BET_PMT_DEP_CLOSED -> BettingMessages.bet_pmt_dep_closed
    BetErrorCode.BET_PMT_DDA_EXPIRED -> BettingMessages.bet_pmt_dda_expired
    BetErrorCode.BET_PMT_INVALID_MERCH_ID -> BettingMessages.bet_pmt_invalid_merch_id
    BetErrorCode.BET_PMT_INVALID_ACT_TYPE -> BettingMessages.bet_pmt_invalid_act_type
    BetErrorCode.BET_PMT_NO_DAY_LIMIT -> BettingMessages.bet_pmt_no_day_limit
    BetErrorCode.BET_PMT_INVALID_VERSION -> BettingMessages.bet_pmt_invalid_version
    BetErrorCode.BET_PMT_SYNTAX_ERROR -> BettingMessages.bet_pmt_syntax_error
    // BET_PMT_DAILY_DEP_LIMIT_EXCEEDED and BET_PMT_TRANSACTION_LIMIT_EXCEEDED resolve to fields of
    // their own. They are not shared with the account limit branches further down.
    BetErrorCode.BET_PMT_DAILY_DEP_LIMIT_EXCEEDED -> BettingMessages.bet_pmt_daily_dep_limit_exceeded
    BetErrorCode.BET_PMT_DDA_NOT_FOUND -> BettingMessages.bet_pmt_dda_not_found
    BetErrorCode.BET_PMT_MAND_FIELD_MISSING -> BettingMessages.bet_pmt_mand_field_missing
    BetErrorCode.BET_PMT_TRANSACTION_LIMIT_EXCEEDED -> BettingMessages.bet_pmt_transaction_limit_exceeded
    BetErrorCode.BET_PMT_WTD_CLOSED -> BettingMessages.bet_pmt_wtd_closed
    BetErrorCode.BET_PMT_INTERNAL_ERROR -> BettingMessages.bet_pmt_internal_error
    BetErrorCode.BET_PMT_VALIDATION_ERROR -> BettingMessages.bet_pmt_validation_error
    // BET_PMT_DUPLICATE_TRANSACTION_ID has its own field, apart from DUPLICATE_LEG above.
    BetErrorCode.BET_PMT_DUPLICATE_TRANSACTION_ID -> BettingMessages.bet_pmt_duplicate_transaction_id
    BetErrorCode.BET_PMT_SYSTEM_MAINTENANCE -> BettingMessages.bet_pmt_system_maintenance
    BetErrorCode.BET_PMT_TRANSACTION_DECLINED -> BettingMessages.bet_pmt_transaction_declined
    BetErrorCode.AH_SPLIT_LINE_ODD_STAKE -> BettingMessages.ah_split_line_odd_stake
    // INVALID_DATA and BET_INVALID_DATA near the end are different constants and resolve to
    // different fields, invalid_data and bet_invalid_data.
    BetErrorCode.INVALID_DATA -> BettingMessages.invalid_data
    // BET_PRICING_NOT_POSSIBLE, BET_PRICE_NOT_AVAILABLE and BET_NO_PRICE_OFFER each name a
    // distinct field, and so do CASHOUT_NO_ODDS and CASHOUT_NOPRICE later on.
    BetErrorCode.BET_PRICING_NOT_POSSIBLE -> BettingMessages.bet_pricing_not_possible
    BetErrorCode.BET_PRICE_NOT_AVAILABLE -> BettingMessages.bet_price_not_available
    BetErrorCode.BET_NO_PRICE_OFFER -> BettingMessages.bet_no_price_offer
    BetErrorCode.INVALID_OUTCOME_LEG_SORT -> BettingMessages.invalid_outcome_leg_sort
    BetErrorCode.POTENTIAL_PAYOUT_TOO_HIGH -> BettingMessages.potential_payout_too_high
    BetErrorCode.NO_ELIGIBLE_LEADERBOARDS -> BettingMessages.no_eligible_leaderboards
    // QUICKPICKS_NOT_AVAILABLE and QUICKPICK_FAILED are spelled differently in the plural and
    // singular, and so are their fields; a new branch must copy the constant's exact spelling.
    BetErrorCode.QUICKPICKS_NOT_AVAILABLE -> BettingMessages.quickpicks_not_available
    BetErrorCode.QUICKPICK_FAILED -> BettingMessages.quickpick_failed
    // Each period gets its own field. For example TIME_LIMIT_EXCEEDED_WEEK gives
    // time_limit_exceeded_week, not the plain time_limit_exceeded, so a per-period code needs its
    // own text.
    BetErrorCode.TIME_LIMIT_EXCEEDED -> BettingMessages.time_limit_exceeded
    BetErrorCode.TIME_LIMIT_EXCEEDED_DAY -> BettingMessages.time_limit_exceeded_day
    BetErrorCode.TIME_LIMIT_EXCEEDED_WEEK -> BettingMessages.time_limit_exceeded_week
    BetErrorCode.TIME_LIMIT_EXCEEDED_MONTH -> BettingMessages.time_limit_exceeded_month
    BetErrorCode.SAME_EVENT_LEG_FOUND -> BettingMessages.same_event_leg_found
    // INSUFFICIENT_FUNDS and EXCEEDED_SPEND_LIMIT resolve to their own fields, apart from the
    // payment and account limit branches.
    BetErrorCode.INSUFFICIENT_FUNDS -> BettingMessages.insufficient_funds
    BetErrorCode.EXCEEDED_SPEND_LIMIT -> BettingMessages.exceeded_spend_limit
    BetErrorCode.ACCOUNT_NOT_ACTIVE -> BettingMessages.account_not_active
    BetErrorCode.ACCOUNT_LOCKED -> BettingMessages.account_locked
    BetErrorCode.CHANGE_PASSWORD -> BettingMessages.change_password
    // From here the branches with the ACCOUNT_ prefix keep that prefix in lower case, for example
    // ACCOUNT_LOCKED gives account_locked; KYC_ and AML_ codes also keep their own prefixes.
    BetErrorCode.FO_BETTING_DISABLED -> BettingMessages.fo_betting_disabled
    BetErrorCode.KYC_VERIFICATION_MANDATORY -> BettingMessages.kyc_verification_mandatory
    BetErrorCode.ACCOUNT_LOCATION_BLOCK -> BettingMessages.account_location_block
    BetErrorCode.ACCOUNT_TAX_EVENT_BLOCK -> BettingMessages.account_tax_event_block
    BetErrorCode.ACCOUNT_STATUS -> BettingMessages.account_status
    BetErrorCode.COOL_OFF_LIMIT -> BettingMessages.cool_off_limit
    BetErrorCode.ACCOUNT_IRRESPONSIBLE_GAMING -> BettingMessages.account_irresponsible_gaming
    // Loss, time and turnover limits each come in day, week and month forms, so nine branches
    // point to nine separate fields. The ACCOUNT_EXCEEDED_DAY_TIME_LIMIT branch is a different
    // field from TIME_LIMIT_EXCEEDED_DAY above.
    BetErrorCode.ACCOUNT_EXCEEDED_DAY_LOSS_LIMIT -> BettingMessages.account_exceeded_day_loss_limit
    BetErrorCode.ACCOUNT_EXCEEDED_WEEK_LOSS_LIMIT -> BettingMessages.account_exceeded_week_loss_limit
    BetErrorCode.ACCOUNT_EXCEEDED_MONTH_LOSS_LIMIT -> BettingMessages.account_exceeded_month_loss_limit
    BetErrorCode.ACCOUNT_EXCEEDED_DAY_TIME_LIMIT -> BettingMessages.account_exceeded_day_time_limit
    BetErrorCode.ACCOUNT_EXCEEDED_WEEK_TIME_LIMIT -> BettingMessages.account_exceeded_week_time_limit
    BetErrorCode.ACCOUNT_EXCEEDED_MONTH_TIME_LIMIT -> BettingMessages.account_exceeded_month_time_limit
    BetErrorCode.ACCOUNT_EXCEEDED_DAY_TURNOVER_LIMIT -> BettingMessages.account_exceeded_day_turnover_limit
    BetErrorCode.ACCOUNT_EXCEEDED_WEEK_TURNOVER_LIMIT -> BettingMessages.account_exceeded_week_turnover_limit
    BetErrorCode.ACCOUNT_EXCEEDED_MONTH_TURNOVER_LIMIT -> BettingMessages.account_exceeded_month_turnover_limit
    // ACCOUNT_EXCEEDED_MAX_STAKE_LIMIT has no day, week or month form and maps to one field.
    BetErrorCode.ACCOUNT_EXCEEDED_MAX_STAKE_LIMIT -> BettingMessages.account_exceeded_max_stake_limit
    BetErrorCode.ACCA_MIN_PRICE_BREACHED -> BettingMessages.acca_min_price_breached
    BetErrorCode.ACCOUNT_OPERATION_NOT_ALLOWED -> BettingMessages.account_operation_not_allowed
    BetErrorCode.ACCOUNT_ACTIVE_PLAY_PLANNER_RESTRICTION -> BettingMessages.account_active_play_planner_restriction
    BetErrorCode.RECONCILE -> BettingMessages.reconcile
    BetErrorCode.ACCOUNT_INVALID_PARAMETERS -> BettingMessages.account_invalid_parameters
    BetErrorCode.ACCOUNT_REQUEST_IN_PROCESS -> BettingMessages.account_request_in_process
    // The bonus branches, from ACCOUNT_BONUS_EXCLUDED to INVALID_ACCOUNT_BONUS_ID_FREEBETAMOUNT,
    // each resolve to a separate field, even where two names differ only in word order.
    BetErrorCode.ACCOUNT_BONUS_EXCLUDED -> BettingMessages.account_bonus_excluded
    BetErrorCode.ACCOUNT_LOCATION_VALIDATED -> BettingMessages.account_location_validated
    BetErrorCode.ACCOUNT_NOT_FOUND -> BettingMessages.account_not_found
    BetErrorCode.AML_VERIFICATION_MANDATORY -> BettingMessages.aml_verification_mandatory
    BetErrorCode.LOGIN_DURATION_LIMIT -> BettingMessages.login_duration_limit
    BetErrorCode.ACCOUNT_FAILS_BONUS_POLICY -> BettingMessages.account_fails_bonus_policy
    BetErrorCode.BONUS_SUBCATEGORY_ERROR -> BettingMessages.bonus_subcategory_error
    BetErrorCode.BONUS_INACTIVE -> BettingMessages.bonus_inactive
    BetErrorCode.ACCOUNT_BONUS_ID_INVALID -> BettingMessages.account_bonus_id_invalid
    BetErrorCode.FREEBET_AMOUNT_GREATER_THAN_AMOUNT -> BettingMessages.freebet_amount_greater_than_amount
    BetErrorCode.FREEBET_BONUS_NOT_ACTIVE -> BettingMessages.freebet_bonus_not_active
    BetErrorCode.INVALID_ACCOUNT_BONUS_ID_FREEBETAMOUNT -> BettingMessages.invalid_account_bonus_id_freebetamount
    BetErrorCode.NO_PENDING_WTD -> BettingMessages.no_pending_wtd
    // AUTHENTICATION_REQUIRED and ORIGIN_NOT_ALLOWED resolve to their own fields, outside the cash
    // out group.
    BetErrorCode.AUTHENTICATION_REQUIRED -> BettingMessages.authentication_required
    BetErrorCode.ORIGIN_NOT_ALLOWED -> BettingMessages.origin_not_allowed
    // Every CASHOUT_ constant from here to CASHOUT_VALUE_CHANGE maps to a field with the cashout_
    // prefix. None of them shares a field with the placement codes above.
    BetErrorCode.CASHOUT_INVALID_TRANSFER_TOKEN -> BettingMessages.cashout_invalid_transfer_token
    BetErrorCode.CASHOUT_INVALID_APP_ID -> BettingMessages.cashout_invalid_app_id
    BetErrorCode.CASHOUT_INVALID_ODDS_FORMAT -> BettingMessages.cashout_invalid_odds_format
    BetErrorCode.CASHOUT_INVALID_CCY_CODE -> BettingMessages.cashout_invalid_ccy_code
    BetErrorCode.CASHOUT_INVALID_LANGUAGE -> BettingMessages.cashout_invalid_language
    BetErrorCode.CASHOUT_INVALID_BET_ID -> BettingMessages.cashout_invalid_bet_id
    BetErrorCode.CASHOUT_FAILED_LOGIN -> BettingMessages.cashout_failed_login
    BetErrorCode.CASHOUT_INVALID_FORCE_FLAG -> BettingMessages.cashout_invalid_force_flag
    BetErrorCode.CASHOUT_RETRIEVE_OFFERS -> BettingMessages.cashout_retrieve_offers
    BetErrorCode.CASHOUT_INVALID_VALUE -> BettingMessages.cashout_invalid_value
    BetErrorCode.CASHOUT_GENERIC_FAILURE -> BettingMessages.cashout_generic_failure
    BetErrorCode.CASHOUT_ALGORITHM_UNAVAILABLE -> BettingMessages.cashout_algorithm_unavailable
    BetErrorCode.CASHOUT_DISABLED -> BettingMessages.cashout_disabled
    BetErrorCode.CASHOUT_BET_NOT_LOADED -> BettingMessages.cashout_bet_not_loaded
    BetErrorCode.CASHOUT_BIR_BET_NOT_LOADED -> BettingMessages.cashout_bir_bet_not_loaded
    BetErrorCode.CASHOUT_NEGATIVE_OFFER -> BettingMessages.cashout_negative_offer
    BetErrorCode.CASHOUT_NO_ODDS -> BettingMessages.cashout_no_odds
    BetErrorCode.CASHOUT_SOURCE_NOT_ALLOWED -> BettingMessages.cashout_source_not_allowed
    BetErrorCode.CASHOUT_FREEBET_USED -> BettingMessages.cashout_freebet_used
    BetErrorCode.CASHOUT_MANBET_NOT_ALLOWED -> BettingMessages.cashout_manbet_not_allowed
    BetErrorCode.CASHOUT_SINGLES_NOT_ALLOWED -> BettingMessages.cashout_singles_not_allowed
    BetErrorCode.CASHOUT_MULTIS_NOT_ALLOWED -> BettingMessages.cashout_multis_not_allowed
    BetErrorCode.CASHOUT_LEGSORT_NOT_ALLOWED -> BettingMessages.cashout_legsort_not_allowed
    BetErrorCode.CASHOUT_BET_NOT_TO_WIN -> BettingMessages.cashout_bet_not_to_win
    BetErrorCode.CASHOUT_PRICETYPE_NOT_ALLOWED -> BettingMessages.cashout_pricetype_not_allowed
    BetErrorCode.CASHOUT_NOPRICE -> BettingMessages.cashout_noprice
    // CASHOUT_ODDS_TOO_HIGH and CASHOUT_PLACED_ODDS_TOO_HIGH are separate branches, so the two
    // cases get separate texts.
    BetErrorCode.CASHOUT_ODDS_TOO_HIGH -> BettingMessages.cashout_odds_too_high
    BetErrorCode.CASHOUT_PLACED_ODDS_TOO_HIGH -> BettingMessages.cashout_placed_odds_too_high
    BetErrorCode.CASHOUT_VALUE_TOO_LOW -> BettingMessages.cashout_value_too_low
    BetErrorCode.CASHOUT_CHANNEL_BIR_NOT_ALLOWED -> BettingMessages.cashout_channel_bir_not_allowed
    BetErrorCode.CASHOUT_CUST_ERROR -> BettingMessages.cashout_cust_error
    BetErrorCode.CASHOUT_CUST_RESTRICT_FLAG -> BettingMessages.cashout_cust_restrict_flag
    BetErrorCode.CASHOUT_HCAP_CHANGED -> BettingMessages.cashout_hcap_changed
    BetErrorCode.CASHOUT_BIR_INDEX_CHANGED -> BettingMessages.cashout_bir_index_changed
    // The bet status branches, from CASHOUT_BET_SETTLED to CASHOUT_BET_BAD_STATUS, each map to
    // their own field, so each status a cash out refusal reports gets its own text.
    BetErrorCode.CASHOUT_BET_SETTLED -> BettingMessages.cashout_bet_settled
    BetErrorCode.CASHOUT_BET_PARKED -> BettingMessages.cashout_bet_parked
    BetErrorCode.CASHOUT_BET_CANCELLED -> BettingMessages.cashout_bet_cancelled
    BetErrorCode.CASHOUT_BET_WAITING -> BettingMessages.cashout_bet_waiting
    BetErrorCode.CASHOUT_BET_BAD_STATUS -> BettingMessages.cashout_bet_bad_status
    BetErrorCode.CASHOUT_BET_NO_CASHOUT -> BettingMessages.cashout_bet_no_cashout
    BetErrorCode.CASHOUT_BETTYPE_NOT_ALLOWED -> BettingMessages.cashout_bettype_not_allowed
    BetErrorCode.CASHOUT_BIR_NOT_ALLOWED -> BettingMessages.cashout_bir_not_allowed
    BetErrorCode.CASHOUT_BET_SUSP -> BettingMessages.cashout_bet_susp
    // The CASHOUT_SELN_ branches and CASHOUT_ALL_SELN_SETTLED follow the same lower case naming,
    // for example CASHOUT_SELN_RULE_4 gives cashout_seln_rule_4 with the digit kept.
    BetErrorCode.CASHOUT_SELN_NOT_LOADED -> BettingMessages.cashout_seln_not_loaded
    BetErrorCode.CASHOUT_SELN_RESULTED -> BettingMessages.cashout_seln_resulted
    BetErrorCode.CASHOUT_SELN_NOT_DISPLAYED -> BettingMessages.cashout_seln_not_displayed
    BetErrorCode.CASHOUT_SELN_NO_BIR_CASHOUT -> BettingMessages.cashout_seln_no_bir_cashout
    BetErrorCode.CASHOUT_SELN_NO_CASHOUT -> BettingMessages.cashout_seln_no_cashout
    BetErrorCode.CASHOUT_ALL_SELN_SETTLED -> BettingMessages.cashout_all_seln_settled
    BetErrorCode.CASHOUT_SELN_SUSPENDED -> BettingMessages.cashout_seln_suspended
    BetErrorCode.CASHOUT_SELN_DEAD_HEAT -> BettingMessages.cashout_seln_dead_heat
    BetErrorCode.CASHOUT_SELN_RULE_4 -> BettingMessages.cashout_seln_rule_4
    BetErrorCode.CASHOUT_VALUE_CHANGE -> BettingMessages.cashout_value_change
    // BET_INVALID_DATA and BET_UNEXPECTED_ERROR are ordinary branches. No code falls back to
    // either of them, since the when has no else.
    BetErrorCode.BET_INVALID_DATA -> BettingMessages.bet_invalid_data
    BetErrorCode.BET_UNEXPECTED_ERROR -> BettingMessages.bet_unexpected_error
    // RESP_GAMB_LIMIT is the last branch; after it the when ends with no default, which keeps it
    // exhaustive only by listing each constant.
    BetErrorCode.RESP_GAMB_LIMIT -> BettingMessages.resp_gamb_limit
}
