/*
 * Shows a bottom sheet where the user rates an order and can rate its products, pick predefined
 * feedback chips, answer a questionnaire and type a comment. The input arrives as JSON under
 * FEEDBACK_DTO_KEY, from the arguments or from saved state. onViewCreated parses it with Gson,
 * chooses which sections to show and attaches the click, rating and adapter listeners. Each rating
 * change goes through updateFeedbackOptions, which records storeRating and swaps the chips between
 * the positive and negative sets. submitFeedback checks the rating and comment rules, builds a
 * RateOrderParam from the rating, the comment and the three shared lists, and sends it. On the
 * callback it shows thanks, reports the event and dismisses the sheet.
 */
package com.dravirel.module.presentation.feedback

import databinding.FeedbackFragmentBinding
import app.feedback.ui.BaseFeedbackSheet
import app.feedback.ui.BottomSheetExpander
import app.feedback.ui.FeedbackAdapter
import app.feedback.ui.PredefinedFeedbackAdapter
import app.feedback.ui.PredefinedFeedbackListener
import app.feedback.ui.QuestionnaireAdapter
import app.feedback.ui.QuestionnaireUpdateListener
import app.feedback.ui.RatingUpdateListener
import app.feedback.ui.ThankYouRunnable
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.Questionnaire
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.RatingType
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import uk.co.dranora.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

class FeedbackSheet : BaseFeedbackSheet() {
    /**
     * Assigned in onCreateView, so every view access below relies on onCreateView having run
     * first.
     */
    private lateinit var binding: FeedbackFragmentBinding
    /**
     * Set only after a successful parse in onViewCreated; an early return leaves it unset, which
     * is why onSaveInstanceState checks isInitialized.
     */
    private lateinit var feedbackDto: FeedbackDto
    private var serviceObject: ServiceObject? = null
    /**
     * Stays null until the user picks a rating. Thumbs store 5.0 or 0.0, and stars store the bar
     * value as it is, e.g. 3.5 stays 3.5.
     */
    private var storeRating: Double? = null
    /**
     * These three lists are sent unchanged on submit. Other classes reach them through the
     * companion getters, so the sheet holds their only instances.
     */
    private var productsRatingsList: MutableList<ProductRatingParam> = mutableListOf()
    private var predefinedFeedbackList: MutableList<PredefinedFeedback> = mutableListOf()
    private var questionnaireFeedbackList: MutableList<Questionnaire> = mutableListOf()
    /**
     * Stays null when the DTO has neither positive nor negative feedback; updateFeedbackOptions
     * then only stores the rating.
     */
    private var feedbackAdapter: PredefinedFeedbackAdapter? = null
    private var questionnaireAdapter: QuestionnaireAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val objectMapper = Gson()
        if (::feedbackDto.isInitialized) {
            // Written under the same key that onViewCreated reads back, so a recreated sheet can
            // be rebuilt when its arguments lack the DTO.
            outState.putString(FEEDBACK_DTO_KEY, objectMapper.toJson(feedbackDto))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setOnShowListener(BottomSheetExpander)
        // With pan mode the window moves up to keep the focused comment input in view when the
        // keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val arguments = arguments
        var feedbackDtoString: String? = null
        if (arguments != null) {
            // recreation from arguments
            feedbackDtoString = requireArguments().getString(FEEDBACK_DTO_KEY)
        }
        // The arguments take precedence, and saved state is read only when they lack the key. With
        // neither, the method returns before any listener is attached, so the buttons do nothing.
        if (feedbackDtoString == null) {
            // possible recreation from saved state
            if (savedInstanceState != null) {
                feedbackDtoString = savedInstanceState.getString(FEEDBACK_DTO_KEY)
            }
            if (feedbackDtoString == null) {
                return
            }
        }

        val objectMapper = Gson()
        // This local shadows the field, and the submit listener captures it. The field is later
        // set to the same object, so both see the ratingType default.
        val feedbackDto: FeedbackDto =
            objectMapper.fromJson(feedbackDtoString, FeedbackDto::class.java)
        binding.thumbDown.setOnClickListener {
            selectNegative()
        }
        binding.thumbUp.setOnClickListener {
            selectPositive()
        }
        // Ratings of 3.0 or more show the positive chips, e.g. 2.5 shows the negative ones, and
        // 3.0 shows the positive ones.
        binding.ratingBar.setOnRatingChangeListener { _, ratingCount: Float, _ ->
            updateFeedbackOptions(
                ratingCount >= 3,
                ratingCount.toDouble()
            )
        }
        binding.submitButton.setOnClickListener { submitFeedback(feedbackDto) }
        // Defaulting here keeps ratingType non-null for everything below, including the !! passed
        // to FeedbackAdapter.
        if (feedbackDto.ratingType == null) {
            feedbackDto.ratingType = RatingType.THUMBS
        }
        this.feedbackDto = feedbackDto
        // Lookup by storeId. If the store is missing, no section below is configured and each
        // keeps its layout default, but the listeners above stay attached and submit still works.
        serviceObject = ServicesModel.instance().servicesMapById[feedbackDto.storeId]
        if (serviceObject != null) {
            if (feedbackDto.ratingEnabled == true) {
                binding.ratingLayout.visibility = View.VISIBLE
                val serviceTitle = serviceObject!!.serviceTitle
                // The generic title is used when the singleStore flag is set or the title is
                // blank; the store name appears only when showServiceName is also true.
                if (resources.getBoolean(R.bool.singleStore) || serviceTitle.isNullOrBlank()) {
                    binding.ratingTitle.text = resources.getString(R.string.how_was_the_service)
                } else {
                    if (resources.getBoolean(R.bool.showServiceName)) {
                        binding.ratingTitle.text = String.format(
                            resources.getString(R.string.how_was_store_service),
                            serviceObject!!.serviceTitle
                        )
                    } else {
                        binding.ratingTitle.text = resources.getString(R.string.how_was_the_service)
                    }
                }
                if (feedbackDto.ratingType == RatingType.STARS) {
                    binding.ratingBar.visibility = View.VISIBLE
                    binding.thumbsLayout.visibility = View.GONE
                } else {
                    binding.ratingBar.visibility = View.GONE
                    binding.thumbsLayout.visibility = View.VISIBLE
                }
                val negativeFeedback = feedbackDto.negativeFeedback
                val positiveFeedback = feedbackDto.positiveFeedback
                // With both chip sets empty, the chip list is hidden, the hint asks for comments
                // and feedbackAdapter stays null.
                if ((negativeFeedback == null || negativeFeedback.isEmpty()) && (positiveFeedback == null || positiveFeedback.isEmpty())) {
                    binding.predefinedFeedbackRecycler.visibility = View.GONE
                    binding.commentInput.hint = getString(R.string.please_enter_some_comments)
                } else {
                    // No items are given here; updateFeedbackOptions sets them once the user picks
                    // a rating.
                    feedbackAdapter = PredefinedFeedbackAdapter(requireActivity())
                    // Flexbox wraps the chips onto several lines instead of one scrolling row.
                    binding.predefinedFeedbackRecycler.layoutManager = FlexboxLayoutManager(context)
                    binding.predefinedFeedbackRecycler.adapter = feedbackAdapter

                    feedbackAdapter?.listener = PredefinedFeedbackListener(this)
                }
            } else {
                binding.ratingLayout.visibility = View.GONE
            }
            val feedbackItems = feedbackDto.items
            if (feedbackItems != null && feedbackItems.isNotEmpty()) {
                binding.productsTitle.visibility = View.VISIBLE
                binding.productsRecycler.visibility = View.VISIBLE
                binding.productsRecycler.layoutManager = LinearLayoutManager(context)
                // This product adapter is a local that shadows the field, so updateFeedbackOptions
                // never touches it.
                val feedbackAdapter = FeedbackAdapter(
                    requireActivity(),
                    feedbackItems,
                    feedbackDto.orderUid,
                    feedbackDto.ratingType!!
                )
                binding.productsRecycler.adapter = feedbackAdapter
                feedbackAdapter.listener = RatingUpdateListener(this)
            } else {
                binding.productsTitle.visibility = View.GONE
                binding.productsRecycler.visibility = View.GONE
            }
            if (feedbackDto.ratingType != null) {
                val questionnaireItems = feedbackDto.questionnaire
                if (questionnaireItems != null && questionnaireItems.isNotEmpty()) {
                    // The questionnaire appears only when the list is non-empty and the DTO's
                    // showQuestionnaire flag is true.
                    if (feedbackDto.showQuestionnaire) {
                        binding.questionnaireLayout.visibility = View.VISIBLE
                        binding.questionnaireRecycler.layoutManager = LinearLayoutManager(context)
                        questionnaireAdapter = QuestionnaireAdapter(
                            requireActivity(),
                            questionnaireItems,
                            feedbackDto.orderUid
                        )
                        binding.questionnaireRecycler.adapter = questionnaireAdapter
                        questionnaireAdapter!!.listener =
                            QuestionnaireUpdateListener(this)
                    } else {
                        binding.questionnaireLayout.visibility = View.GONE
                    }
                } else {
                    binding.questionnaireLayout.visibility = View.GONE
                }
            } else {
                binding.questionnaireLayout.visibility = View.GONE
            }
        }
    }

    private fun selectPositive() {
        // Thumbs up counts as a rating of 5.0 and opens the positive chips.
        updateFeedbackOptions(true, 5.0)
        binding.thumbUp.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.thumbSelectedColor
            )
        )
        // Clearing the other thumb's tint keeps at most one thumb highlighted.
        binding.thumbDown.colorFilter = null
    }

    private fun selectNegative() {
        updateFeedbackOptions(false, 0.0)
        binding.thumbUp.colorFilter = null
        binding.thumbDown.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.thumbSelectedColor
            )
        )
    }

    private fun updateFeedbackOptions(positive: Boolean, rating: Double) {
        this.storeRating = rating
        // Clearing on every change drops chips picked under the other polarity. For example,
        // choosing negative chips and then thumbs up submits no chips.
        predefinedFeedbackList.clear()
        feedbackAdapter?.let { feedbackAdapter ->
            feedbackAdapter.items = mutableListOf()
            if (positive) {
                val positiveFeedback = feedbackDto.positiveFeedback
                if (!positiveFeedback.isNullOrEmpty()) {
                    feedbackAdapter.items = positiveFeedback
                }
            } else {
                val negativeFeedback = feedbackDto.negativeFeedback
                if (!negativeFeedback.isNullOrEmpty()) {
                    feedbackAdapter.items = negativeFeedback
                }
            }
            feedbackAdapter.notifyDataSetChanged()
        }
    }

    private fun submitFeedback(feedbackDto: FeedbackDto) {
        // A rating is required only when ratingEnabled is true; otherwise a null storeRating is
        // sent as it is.
        if (storeRating == null && feedbackDto.ratingEnabled == true) {
            AppUtils.showMessage(getString(R.string.rate_store))
            return
        }
        // A comment or a chip is required only at exactly 1.0, which only stars can give; thumbs
        // down stores 0.0 and passes this check.
        if (storeRating == 1.0 && predefinedFeedbackList.size == 0 && (binding.commentInput.text == null || binding.commentInput.text.length == 0)) {
            AppUtils.showMessage(getString(R.string.please_enter_some_comments))
            return
        }
        val rateOrderParam = RateOrderParam(
            feedbackDto.orderUid,
            storeRating,
            binding.commentInput.text.toString(),
            productsRatingsList,
            predefinedFeedbackList,
            questionnaireFeedbackList
        )
        // The activity is read once in the callback. If the sheet is detached, both UI steps are
        // skipped, but the event is still reported.
        Api.getInstance()
            .rateOrder(rateOrderParam) {
                val currentActivity = activity
                if (currentActivity != null) currentActivity.runOnUiThread(
                    ThankYouRunnable(
                        this
                    )
                )
                // Reports the same rating that was sent, which may be null when rating is
                // disabled.
                EventManager.getInstance().feedbackSubmitted(storeRating)
                currentActivity?.runOnUiThread {
                    // isAdded guards against dismissing a sheet that was already removed before
                    // the callback arrived.
                    if (isAdded) dismiss()
                }
            }
    }

    companion object {
        /**
         * One key serves both the arguments and the saved state bundle.
         */
        const val FEEDBACK_DTO_KEY = "feedbackDto"

        /**
         * Returns the sheet's own list, so anything added through it is sent by submitFeedback.
         */
        @JvmStatic
        fun getPredefinedFeedbackList(sheet: FeedbackSheet): MutableList<PredefinedFeedback> = sheet.predefinedFeedbackList

        @JvmStatic
        fun getProductsRatingsList(sheet: FeedbackSheet): MutableList<ProductRatingParam> = sheet.productsRatingsList

        @JvmStatic
        fun getQuestionnaireFeedbackList(sheet: FeedbackSheet): MutableList<Questionnaire> = sheet.questionnaireFeedbackList

        /** Close button of the sheet. */
        @JvmStatic
        fun `onCreateView$lambda$0`(sheet: FeedbackSheet) {
            // Closing this way drops any unsent rating, chips and comment.
            sheet.dismiss()
        }

        @JvmStatic
        fun onPositiveClick(sheet: FeedbackSheet) {
            // Gives outside callers a static way to run the private thumbs-up path, which reads
            // feedbackDto, so onViewCreated must have parsed it first.
            sheet.selectPositive()
        }

        @JvmStatic
        fun submitFeedback(sheet: FeedbackSheet, feedbackDto: FeedbackDto) {
            // Runs the same checks and request as the submit button for the given DTO.
            sheet.submitFeedback(feedbackDto)
        }
    }
}
