/*
 * Binds a notification-sending screen's views to a SendNotificationVM and an optional header-icon
 * flag, keeping the text, colours and visibility of the views in step with the view model's
 * observable fields. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits, recomputes only the values whose masks match,
 * and pushes them to the views. Three inverse listeners carry user edits in the message, subject
 * and second additional input boxes back into the matching ObservableFields. The text watchers
 * that fire them are installed only when the invalidate-all bit is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrodex.palo.R;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.SendNotificationInfo;
import com.v6.ui.notification.admin.SendNotificationVM;

/**
 * Each bound value is guarded by a mask of dirty bits, so a single observable change touches only
 * the views that depend on it, while a new view model or invalidateAll touches every one.
 */
public class V6ActivitySendNotificationV2BindingImpl extends
		V6ActivitySendNotificationV2Binding {

	/**
	 * No included layouts are bound, so mapBindings gets null here.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 13 to 20 of the bindings array, which the super constructor casts
	 * into its named views; slots 0 to 12 are filled by mapBindings without this table.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Filled once at class load; several ids come from different R classes, so each must
		// resolve to the view actually present in the layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 13);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header, 14);
		sViewsWithIds.put(com.ixrodex.R.id.title, 15);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider2, 16);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider3, 17);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider4, 18);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider5, 19);
		sViewsWithIds.put(com.cyrozo.ixrodex.R.id.submit, 20);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.ImageView mboundView1;
	@NonNull
	private final com.v6.widget.PercentLinearLayout mboundView10;
	/**
	 * Second additional input box; it has no named field in the base binding, so it is kept here
	 * and used by both one-way and two-way text binding.
	 */
	@NonNull
	private final android.widget.EditText mboundView12;

	// writes the edited text back to vm.mAdditional2InputText
	private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads the box's current text at the moment the watcher fires, not a cached value.
			String textString = TextViewBindingAdapter.getTextString(mboundView12);
			SendNotificationVM Vm = mVm;
			// With no view model, or with the field not yet created, the edit is dropped and stays
			// only in the view.
			if (Vm != null) {
				ObservableField<String> vmMAdditional2InputText = Vm.mAdditional2InputText;
				if (vmMAdditional2InputText != null) {
					vmMAdditional2InputText.set(textString);
				}
			}
		}
	};
	// writes the edited text back to vm.mMessage
	private InverseBindingListener messageandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Same two-way path as mboundView12 but for the message box; setting the field
			// notifies local field 3, which marks bit 0x8 and later writes the same text back.
			String textString = TextViewBindingAdapter.getTextString(message);
			SendNotificationVM Vm = mVm;
			if (Vm != null) {
				ObservableField<String> vmMMessage = Vm.mMessage;
				if (vmMMessage != null) {
					vmMMessage.set(textString);
				}
			}
		}
	};
	// writes the edited text back to vm.mSubject
	private InverseBindingListener subjectandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Same two-way path for the subject box, feeding local field 7 and dirty bit 0x80.
			String textString = TextViewBindingAdapter.getTextString(subject);
			SendNotificationVM Vm = mVm;
			if (Vm != null) {
				ObservableField<String> vmMSubject = Vm.mSubject;
				if (vmMSubject != null) {
					vmMSubject.set(textString);
				}
			}
		}
	};

	/**
	 * Bits 0x1 to 0x800 mark changes of local observable fields 0 to 11 (bit = 1 << id), 0x1000 a
	 * new vm, 0x2000 a new header-icon flag and 0x4000 invalidateAll. Higher bits exist only
	 * inside executeBindings. The starting value of -1 is replaced by the constructor's
	 * invalidateAll call.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Public entry point that lets mapBindings collect 21 view slots (indexes 0 to 20) before
	 * handing them to the private constructor.
	 */
	public V6ActivitySendNotificationV2BindingImpl(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View rootView) {
		this(
				bindingComponent,
				rootView,
				mapBindings(bindingComponent, rootView, 21,
						sIncludes, sViewsWithIds));
	}

	private V6ActivitySendNotificationV2BindingImpl(
			DataBindingComponent bindingComponent,
			View root, java.lang.Object[] bindings) {
		// The count 12 matches local field ids 0 to 11 handled in onFieldChange; each following
		// argument casts one bindings slot into a named view of the base class, so slot indexes
		// must line up with the layout.
		super(bindingComponent, root, 12
				, (cococ.widget.CTextView) bindings[8]
				, (cococ.widget.CTextView) bindings[2]
				, (android.view.View) bindings[4]
				, (android.view.View) bindings[16]
				, (android.view.View) bindings[17]
				, (android.view.View) bindings[18]
				, (android.view.View) bindings[19]
				, (com.v6.widget.PercentLinearLayout) bindings[14]
				, (cococ.widget.CTextView) bindings[9]
				, (cococ.widget.CTextView) bindings[11]
				, (android.widget.EditText) bindings[6]
				, (cococ.widget.CTextView) bindings[7]
				, (android.widget.EditText) bindings[5]
				, (com.v6.widget.cxButton.RoundRectBtn) bindings[20]
				, (cococ.widget.CTextView) bindings[3]
				, (cococ.widget.CTextView) bindings[15]
				, (com.v6.widget.title.TitleBar) bindings[13]
		);
		// Tags are cleared once the views are resolved from bindings.
		this.additional1.setTag(null);
		this.description.setTag(null);
		this.divider1.setTag(null);
		this.linkTarget.setTag(null);
		this.mAdditional2Option.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (com.v6.widget.PercentLinearLayout) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView12 = (android.widget.EditText) bindings[12];
		this.mboundView12.setTag(null);
		this.message.setTag(null);
		this.recipients.setTag(null);
		this.subject.setTag(null);
		this.template.setTag(null);
		// Marks the root so the binding can be found again from its view.
		setRootTag(root);
		// Schedules the first full binding so every view gets its initial state.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Assigns rather than ORs, so any earlier bits are dropped; 0x4000 alone still matches
		// every guard in executeBindings, because each mask includes it.
		synchronized (this) {
			mDirtyFlags = 0x4000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (71 == variableId) {
			setVm((com.v6.ui.notification.admin.SendNotificationVM) variable);
		} else if (41 == variableId) {
			setIsShowHeaderIcon((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(
			@Nullable com.v6.ui.notification.admin.SendNotificationVM Vm) {
		this.mVm = Vm;
		synchronized (this) {
			// Sets bit 0x1000, which appears in every view-model mask (0x5xxx), so the next pass
			// re-reads and re-registers all twelve observable fields of the new view model.
			mDirtyFlags |= 0x1000L;
		}
		// Tells observers of this binding that the vm property changed, then asks for a rebind.
		notifyPropertyChanged(71);
		super.requestRebind();
	}

	@Override
	public void setIsShowHeaderIcon(@Nullable java.lang.Boolean IsShowHeaderIcon) {
		this.mIsShowHeaderIcon = IsShowHeaderIcon;
		synchronized (this) {
			// Bit 0x2000 reaches only the 0x6000 guard, so changing this flag updates just the
			// header icon's visibility.
			mDirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeVmMTemplateSelected(
					(ObservableField) object,
					fieldId);
		case 1:
			return onChangeVmMAdditional1Description(
					(ObservableField) object,
					fieldId);
		case 2:
			return onChangeVmMAdditional1Text(
					(ObservableField) object,
					fieldId);
		case 3:
			return onChangeVmMMessage(
					(ObservableField) object,
					fieldId);
		case 4:
			return onChangeVmMAdditional2InputText(
					(ObservableField) object,
					fieldId);
		case 5:
			return onChangeVmMAdditional2Description(
					(ObservableField) object,
					fieldId);
		case 6:
			return onChangeVmMSelectedLinkType(
					(ObservableField) object,
					fieldId);
		case 7:
			return onChangeVmMSubject(
					(ObservableField) object,
					fieldId);
		case 8:
			return onChangeVmMSelectedLinkType2(
					(ObservableField) object,
					fieldId);
		case 9:
			return onChangeVmAdditional2InputHint(
					(ObservableField) object,
					fieldId);
		case 10:
			return onChangeVmMSelectedParticipant(
					(ObservableField) object,
					fieldId);
		case 11:
			return onChangeVmIsShowTemplate(
					(ObservableField) object,
					fieldId);
		// Ids outside 0 to 11 were never registered, so returning false requests no rebind.
		default:
			return false;
		}
	}

	/**
	 * Field id 0 is what ObservableField reports on set; other ids are ignored and return false,
	 * so no rebind is scheduled for them.
	 */
	private boolean onChangeVmMTemplateSelected(
			ObservableField<NotificationTemplate.DataBean> VmMTemplateSelected,
			int fieldId) {
		// Marks bit 0x1, which drives the template label's text and colour.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMAdditional1Description(
			ObservableField<String> VmMAdditional1Description,
			int fieldId) {
		// Bit 0x2 drives the first additional row's text and colour.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMAdditional1Text(
			ObservableField<String> VmMAdditional1Text,
			int fieldId) {
		// Bit 0x4 drives that row's visibility and, through the 0x5006 mask, its fallback text.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMMessage(
			ObservableField<String> VmMMessage,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMAdditional2InputText(
			ObservableField<String> VmMAdditional2InputText,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMAdditional2Description(
			ObservableField<String> VmMAdditional2Description,
			int fieldId) {
		// Bit 0x20 feeds both the option's colour (0x5020) and its text (0x5160).
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMSelectedLinkType(
			ObservableField<SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType,
			int fieldId) {
		// Bit 0x40 affects link target text, colour and option visibility (0x5040) and also the
		// option text (0x5160).
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMSubject(
			ObservableField<String> VmMSubject,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMSelectedLinkType2(
			ObservableField<SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType2,
			int fieldId) {
		// Bit 0x100 only switches the option's text between the description and the "Select"
		// prompt.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmAdditional2InputHint(
			ObservableField<String> VmAdditional2InputHint,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmMSelectedParticipant(
			ObservableField<SendNotificationInfo.ParticipantTypeBean> VmMSelectedParticipant,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmIsShowTemplate(
			ObservableField<Boolean> VmIsShowTemplate,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs on the UI thread after requestRebind; reads every input first, derives text, colours
	 * and visibility, then writes only the views whose dirty masks matched.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the pending bits under the lock, so a change made during this pass sets
		// fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SendNotificationVM Vm = mVm;
		java.lang.Boolean isShowHeaderIcon = mIsShowHeaderIcon;
		ObservableField<NotificationTemplate.DataBean> vmMTemplateSelected = null;
		NotificationTemplate.DataBean vmMTemplateSelectedGet = null;
		boolean templateNull = false;
		int templateColor = 0;
		String templateText = null;
		ObservableField<String> vmMAdditional1Description = null;
		String vmMAdditional1DescriptionGet = null;
		boolean additional1DescriptionEmpty = false;
		int additional1Color = 0;
		ObservableField<String> vmMAdditional1Text = null;
		String vmMAdditional1TextGet = null;
		int additional1Visibility = 0;
		String additional1Text = null;
		ObservableField<String> vmMMessage = null;
		String vmMMessageGet = null;
		ObservableField<String> vmMAdditional2InputText = null;
		String vmMAdditional2InputTextGet = null;
		ObservableField<String> vmMAdditional2Description = null;
		String vmMAdditional2DescriptionGet = null;
		int additional2OptionColor = 0;
		ObservableField<SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType = null;
		SendNotificationInfo.LinkTypeBean vmMSelectedLinkTypeGet = null;
		boolean linkTypeNull = false;
		int linkTargetColor = 0;
		int additional2OptionVisibility = 0;
		int linkOptionsVisibility = 0;
		String linkTargetText = null;
		String selectLinkTypeText = null;
		ObservableField<String> vmMSubject = null;
		String vmMSubjectGet = null;
		ObservableField<SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType2 = null;
		boolean linkType2Null = false;
		String additional2OptionText = null;
		ObservableField<String> vmAdditional2InputHint = null;
		int additional2InputVisibility = 0;
		ObservableField<SendNotificationInfo.ParticipantTypeBean> vmMSelectedParticipant = null;
		SendNotificationInfo.ParticipantTypeBean vmMSelectedParticipantGet = null;
		boolean participantNull = false;
		int recipientsColor = 0;
		String participantName = null;
		String recipientsText = null;
		ObservableField<Boolean> vmIsShowTemplate = null;
		int templateVisibility = 0;
		String descriptionText = null;
		int headerIconVisibility = 0;

		// 0x5fff covers the twelve field bits plus vm and invalidateAll, so a change to only the
		// header flag (0x2000) skips all view-model reads.
		if ((dirtyFlags & 0x5fffL) != 0) {

			if ((dirtyFlags & 0x5001L) != 0) {

				if (Vm != null) {
					// read vm.mTemplateSelected
					vmMTemplateSelected = Vm.mTemplateSelected;
				}
				// Registers (or re-targets) the listener for local id 0 on the current field
				// object, so later sets on it come back through onFieldChange; the same pattern
				// repeats for ids 1 to 11.
				updateRegistration(0, vmMTemplateSelected);

				if (vmMTemplateSelected != null) {
					// read vm.mTemplateSelected.get()
					vmMTemplateSelectedGet = vmMTemplateSelected.get();
				}

				// Records whether a template is chosen and sets 0x20000 when one is, which later
				// allows reading its subject.
				templateNull = vmMTemplateSelectedGet == null;
				if ((dirtyFlags & 0x5001L) != 0) {
					if (templateNull) {
						dirtyFlags |= 0x40000L;
						dirtyFlags |= 0x40000000000L;
					} else {
						dirtyFlags |= 0x20000L;
						dirtyFlags |= 0x20000000000L;
					}
				}

				// Colour v6_text_1st is used when no template is chosen, v6_text_2nd when one is.
				templateColor = templateNull ? getColorFromResource(
						template, com.cyrozo.ixrodex.R.color.v6_text_1st)
						: getColorFromResource(template,
								com.cyrozo.ixrodex.R.color.v6_text_2nd);
			}

			// Mask 0x5006 includes the additional text bit 0x4, because that text is the fallback
			// when the description is empty.
			if ((dirtyFlags & 0x5006L) != 0) {

				if (Vm != null) {
					// read vm.mAdditional1Description
					vmMAdditional1Description = Vm.mAdditional1Description;
				}
				updateRegistration(1, vmMAdditional1Description);

				if (vmMAdditional1Description != null) {
					// read vm.mAdditional1Description.get()
					vmMAdditional1DescriptionGet = vmMAdditional1Description
							.get();
				}

				// TextUtils.isEmpty is true for both null and "", so a missing description counts
				// as empty.
				additional1DescriptionEmpty = TextUtils
						.isEmpty(vmMAdditional1DescriptionGet);
				if ((dirtyFlags & 0x5002L) != 0) {
					if (additional1DescriptionEmpty) {
						dirtyFlags |= 0x10000L;
					} else {
						dirtyFlags |= 0x8000L;
					}
				}
				if ((dirtyFlags & 0x5006L) != 0) {
					if (additional1DescriptionEmpty) {
						// Bit 0x400000000000 requests the later read of mAdditional1Text for the
						// fallback.
						dirtyFlags |= 0x400000000000L;
					} else {
						dirtyFlags |= 0x200000000000L;
					}
				}

				// The colour depends only on the description, so it is recomputed on 0x5002 and
				// not on an additional text change.
				if ((dirtyFlags & 0x5002L) != 0) {
					additional1Color = additional1DescriptionEmpty ? getColorFromResource(
							additional1, com.cyrozo.ixrodex.R.color.v6_text_1st)
							: getColorFromResource(additional1,
									com.cyrozo.ixrodex.R.color.v6_text_2nd);
				}
			}

			if ((dirtyFlags & 0x5004L) != 0) {

				if (Vm != null) {
					// read vm.mAdditional1Text
					vmMAdditional1Text = Vm.mAdditional1Text;
				}
				updateRegistration(2, vmMAdditional1Text);

				if (vmMAdditional1Text != null) {
					// read vm.mAdditional1Text.get()
					vmMAdditional1TextGet = vmMAdditional1Text.get();
				}

				boolean additional1TextEmpty = TextUtils
						.isEmpty(vmMAdditional1TextGet);
				if ((dirtyFlags & 0x5004L) != 0) {
					if (additional1TextEmpty) {
						dirtyFlags |= 0x1000000L;
					} else {
						dirtyFlags |= 0x800000L;
					}
				}

				// Hides the first additional row when its own text is empty, whatever the
				// description holds.
				additional1Visibility = additional1TextEmpty ? View.GONE
						: View.VISIBLE;
			}

			// Message and subject are plain string copies with no derived values.
			if ((dirtyFlags & 0x5008L) != 0) {

				if (Vm != null) {
					// read vm.mMessage
					vmMMessage = Vm.mMessage;
				}
				updateRegistration(3, vmMMessage);

				if (vmMMessage != null) {
					// read vm.mMessage.get()
					vmMMessageGet = vmMMessage.get();
				}
			}
			if ((dirtyFlags & 0x5010L) != 0) {

				if (Vm != null) {
					// read vm.mAdditional2InputText
					vmMAdditional2InputText = Vm.mAdditional2InputText;
				}
				updateRegistration(4, vmMAdditional2InputText);

				if (vmMAdditional2InputText != null) {
					// read vm.mAdditional2InputText.get()
					vmMAdditional2InputTextGet = vmMAdditional2InputText.get();
				}
			}
			if ((dirtyFlags & 0x5020L) != 0) {

				if (Vm != null) {
					// read vm.mAdditional2Description
					vmMAdditional2Description = Vm.mAdditional2Description;
				}
				updateRegistration(5, vmMAdditional2Description);

				if (vmMAdditional2Description != null) {
					// read vm.mAdditional2Description.get()
					vmMAdditional2DescriptionGet = vmMAdditional2Description
							.get();
				}

				boolean additional2DescriptionEmpty = TextUtils
						.isEmpty(vmMAdditional2DescriptionGet);
				if ((dirtyFlags & 0x5020L) != 0) {
					if (additional2DescriptionEmpty) {
						dirtyFlags |= 0x10000000L;
					} else {
						dirtyFlags |= 0x8000000L;
					}
				}

				// Colour v6_text_1st when the second description is empty, v6_text_2nd otherwise.
				additional2OptionColor = additional2DescriptionEmpty ? getColorFromResource(
						mAdditional2Option, com.cyrozo.ixrodex.R.color.v6_text_1st)
						: getColorFromResource(mAdditional2Option,
								com.cyrozo.ixrodex.R.color.v6_text_2nd);
			}
			if ((dirtyFlags & 0x5040L) != 0) {

				if (Vm != null) {
					// read vm.mSelectedLinkType
					vmMSelectedLinkType = Vm.mSelectedLinkType;
				}
				updateRegistration(6, vmMSelectedLinkType);

				if (vmMSelectedLinkType != null) {
					// read vm.mSelectedLinkType.get()
					vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
				}

				// A null link type leaves destinationType null, which makes both checks below
				// false and empty respectively.
				String destinationType = null;
				if (vmMSelectedLinkTypeGet != null) {
					// read vm.mSelectedLinkType.get().getDestinationType()
					destinationType = vmMSelectedLinkTypeGet
							.getDestinationType();
				}

				// Sets 0x8000000000 when a link type exists, later used to take its name as the
				// link target text.
				linkTypeNull = vmMSelectedLinkTypeGet == null;
				if ((dirtyFlags & 0x5040L) != 0) {
					if (linkTypeNull) {
						dirtyFlags |= 0x4000000L;
						dirtyFlags |= 0x10000000000L;
					} else {
						dirtyFlags |= 0x2000000L;
						dirtyFlags |= 0x8000000000L;
					}
				}

				// Exact, case-sensitive match; "Option" would not count.
				boolean destinationIsOption = false;
				if (destinationType != null) {
					destinationIsOption = destinationType.equals("option");
				}
				if ((dirtyFlags & 0x5040L) != 0) {
					if (destinationIsOption) {
						dirtyFlags |= 0x100000000L;
					} else {
						dirtyFlags |= 0x80000000L;
					}
				}

				boolean destinationEmpty = TextUtils.isEmpty(destinationType);
				linkTargetColor = linkTypeNull ? getColorFromResource(
						linkTarget, com.cyrozo.ixrodex.R.color.v6_text_1st)
						: getColorFromResource(linkTarget,
								com.cyrozo.ixrodex.R.color.v6_text_2nd);
				if ((dirtyFlags & 0x5040L) != 0) {
					if (destinationEmpty) {
						dirtyFlags |= 0x4000000000L;
					} else {
						dirtyFlags |= 0x2000000000L;
					}
				}

				// Example: destination "option" shows both the option and the options container;
				// "url" shows only the container; null or "" hides both.
				additional2OptionVisibility = destinationIsOption ? View.VISIBLE
						: View.GONE;
				linkOptionsVisibility = destinationEmpty ? View.GONE
						: View.VISIBLE;
			}
			if ((dirtyFlags & 0x5080L) != 0) {

				if (Vm != null) {
					// read vm.mSubject
					vmMSubject = Vm.mSubject;
				}
				updateRegistration(7, vmMSubject);

				if (vmMSubject != null) {
					// read vm.mSubject.get()
					vmMSubjectGet = vmMSubject.get();
				}
			}
			// Mask 0x5160 joins link type 2, link type and the second description, since the
			// option text reads from all three.
			if ((dirtyFlags & 0x5160L) != 0) {

				if (Vm != null) {
					// read vm.mSelectedLinkType2
					vmMSelectedLinkType2 = Vm.mSelectedLinkType2;
				}
				updateRegistration(8, vmMSelectedLinkType2);

				SendNotificationInfo.LinkTypeBean vmMSelectedLinkType2Get = null;
				if (vmMSelectedLinkType2 != null) {
					// read vm.mSelectedLinkType2.get()
					vmMSelectedLinkType2Get = vmMSelectedLinkType2.get();
				}

				// When link type 2 is null, bit 0x1000000000000 later builds a "Select ..."
				// prompt; otherwise 0x800000000000 fetches the second description.
				linkType2Null = vmMSelectedLinkType2Get == null;
				if ((dirtyFlags & 0x5160L) != 0) {
					if (linkType2Null) {
						dirtyFlags |= 0x1000000000000L;
					} else {
						dirtyFlags |= 0x800000000000L;
					}
				}
			}

			if ((dirtyFlags & 0x5200L) != 0) {

				if (Vm != null) {
					// read vm.additional2InputHint
					vmAdditional2InputHint = Vm.additional2InputHint;
				}
				updateRegistration(9, vmAdditional2InputHint);

				String vmAdditional2InputHintGet = null;
				if (vmAdditional2InputHint != null) {
					// read vm.additional2InputHint.get()
					vmAdditional2InputHintGet = vmAdditional2InputHint.get();
				}

				boolean additional2InputHintEmpty = TextUtils
						.isEmpty(vmAdditional2InputHintGet);
				if ((dirtyFlags & 0x5200L) != 0) {
					if (additional2InputHintEmpty) {
						dirtyFlags |= 0x400000L;
					} else {
						dirtyFlags |= 0x200000L;
					}
				}

				// The second input box is shown only when its hint has text.
				additional2InputVisibility = additional2InputHintEmpty ? View.GONE
						: View.VISIBLE;
			}
			if ((dirtyFlags & 0x5400L) != 0) {

				if (Vm != null) {
					// read vm.mSelectedParticipant
					vmMSelectedParticipant = Vm.mSelectedParticipant;
				}
				updateRegistration(10, vmMSelectedParticipant);

				if (vmMSelectedParticipant != null) {
					// read vm.mSelectedParticipant.get()
					vmMSelectedParticipantGet = vmMSelectedParticipant.get();
				}

				participantNull = vmMSelectedParticipantGet == null;
				if ((dirtyFlags & 0x5400L) != 0) {
					if (participantNull) {
						dirtyFlags |= 0x400000000L;
						dirtyFlags |= 0x1000000000L;
					} else {
						dirtyFlags |= 0x200000000L;
						dirtyFlags |= 0x800000000L;
					}
				}

				// Picks the colour resource first and resolves it once; no participant gives
				// v6_text_1st.
				recipientsColor = getColorFromResource(recipients,
						participantNull ? com.cyrozo.ixrodex.R.color.v6_text_1st
								: com.cyrozo.ixrodex.R.color.v6_text_2nd);
			}
			if ((dirtyFlags & 0x5800L) != 0) {

				if (Vm != null) {
					// read vm.isShowTemplate
					vmIsShowTemplate = Vm.isShowTemplate;
				}
				updateRegistration(11, vmIsShowTemplate);

				// safeUnbox turns a null Boolean, or a missing field, into false, so the template
				// row is hidden by default.
				boolean showTemplate = ViewDataBinding.safeUnbox(
						vmIsShowTemplate != null ? vmIsShowTemplate.get() : null);
				if ((dirtyFlags & 0x5800L) != 0) {
					if (showTemplate) {
						dirtyFlags |= 0x100000L;
						dirtyFlags |= 0x40000000L;
					} else {
						dirtyFlags |= 0x80000L;
						dirtyFlags |= 0x20000000L;
					}
				}

				templateVisibility = showTemplate ? View.VISIBLE : View.GONE;

				// The tip text comes from the description view's resources:
				// send_notification_tips_1st with the template row shown,
				// send_notification_tips_2nd without it.
				descriptionText = showTemplate ? description
						.getResources()
						.getString(com.cyrozo.ixrodex.R.string.send_notification_tips_1st)
						: description
								.getResources()
								.getString(com.cyrozo.ixrodex.R.string.send_notification_tips_2nd);
			}
		}
		if ((dirtyFlags & 0x6000L) != 0) {

			// A null flag unboxes to false, so the header icon is hidden unless the flag is
			// explicitly true.
			boolean showHeaderIcon = ViewDataBinding.safeUnbox(isShowHeaderIcon);
			if ((dirtyFlags & 0x6000L) != 0) {
				if (showHeaderIcon) {
					dirtyFlags |= 0x100000000000L;
				} else {
					dirtyFlags |= 0x80000000000L;
				}
			}

			headerIconVisibility = showHeaderIcon ? View.VISIBLE : View.GONE;
		}
		// additional1 falls back to vm.mAdditional1Text when its description is empty
		if ((dirtyFlags & 0x400000000000L) != 0) {

			// Re-reads the text here because the 0x5004 block may have been skipped when only the
			// description changed.
			if (Vm != null) {
				// read vm.mAdditional1Text
				vmMAdditional1Text = Vm.mAdditional1Text;
			}
			updateRegistration(2, vmMAdditional1Text);

			if (vmMAdditional1Text != null) {
				// read vm.mAdditional1Text.get()
				vmMAdditional1TextGet = vmMAdditional1Text.get();
			}
		}
		// Only reached with a participant present, so getName is never called on null here.
		if ((dirtyFlags & 0x800000000L) != 0 && vmMSelectedParticipantGet != null) {
			// read vm.mSelectedParticipant.get().getName()
			participantName = vmMSelectedParticipantGet.getName();
		}
		// Needed when link type 2 is set but the 0x5020 block did not run, since the option text
		// then shows this description.
		if ((dirtyFlags & 0x800000000000L) != 0) {

			if (Vm != null) {
				// read vm.mAdditional2Description
				vmMAdditional2Description = Vm.mAdditional2Description;
			}
			updateRegistration(5, vmMAdditional2Description);

			if (vmMAdditional2Description != null) {
				// read vm.mAdditional2Description.get()
				vmMAdditional2DescriptionGet = vmMAdditional2Description.get();
			}
		}
		// Runs when either the link target needs the type's name (0x8000000000) or the option
		// needs its "Select" prompt (0x1000000000000); both read the first link type.
		if ((dirtyFlags & 0x1008000000000L) != 0) {

			if (Vm != null) {
				// read vm.mSelectedLinkType
				vmMSelectedLinkType = Vm.mSelectedLinkType;
			}
			updateRegistration(6, vmMSelectedLinkType);

			if (vmMSelectedLinkType != null) {
				// read vm.mSelectedLinkType.get()
				vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
			}

			String vmMSelectedLinkTypeGetName = null;
			if (vmMSelectedLinkTypeGet != null) {
				// read vm.mSelectedLinkType.get().getName()
				vmMSelectedLinkTypeGetName = vmMSelectedLinkTypeGet.getName();
			}

			if ((dirtyFlags & 0x8000000000L) != 0) {
				linkTargetText = "" + vmMSelectedLinkTypeGetName;
			}
			// Example: a link type named "Page" with no second selection gives "Select Page".
			if ((dirtyFlags & 0x1000000000000L) != 0) {
				selectLinkTypeText = "Select " + vmMSelectedLinkTypeGetName;
			}
		}
		// Bit 0x20000 is set only when a template exists, and the null check keeps getSubject off
		// a missing object.
		if ((dirtyFlags & 0x20000L) != 0 && vmMTemplateSelectedGet != null) {
			// read vm.mTemplateSelected.get().getSubject()
			templateText = vmMTemplateSelectedGet.getSubject();
		}
		// Captured once because the same mask also guards the final write to the template view.
		boolean templateChanged = (dirtyFlags & 0x5001L) != 0;
		if (templateChanged) {
			if (templateNull) {
				templateText = "No Template";
			}
		} else {
			// Reset to null when the template is untouched; the text is then not written, so the
			// null never reaches the view.
			templateText = null;
		}
		if ((dirtyFlags & 0x5400L) != 0) {
			// Example: no participant shows "Recipients"; a participant named "Admins" shows
			// "Admins".
			recipientsText = participantNull ? "Recipients" : participantName;
		}
		// A missing link type overrides any name with "Link Target"; otherwise the name set above
		// stays.
		if ((dirtyFlags & 0x5040L) != 0) {
			if (linkTypeNull) {
				linkTargetText = "Link Target";
			}
		} else {
			linkTargetText = null;
		}
		if ((dirtyFlags & 0x5006L) != 0) {
			// Uses the description when it has text, else falls back to mAdditional1Text.
			additional1Text = additional1DescriptionEmpty ? vmMAdditional1TextGet
					: vmMAdditional1DescriptionGet;
		}
		if ((dirtyFlags & 0x5160L) != 0) {
			// With link type 2 chosen, the option shows the second description; without it, the
			// prompt built above.
			additional2OptionText = linkType2Null ? selectLinkTypeText
					: vmMAdditional2DescriptionGet;
		}
		// batch finished
		if ((dirtyFlags & 0x5006L) != 0) {
			// Writes follow the reads, so each view gets values from one consistent snapshot of
			// the view model.
			TextViewBindingAdapter.setText(
					this.additional1, additional1Text);
		}
		if ((dirtyFlags & 0x5002L) != 0) {
			this.additional1.setTextColor(additional1Color);
		}
		if ((dirtyFlags & 0x5004L) != 0) {
			this.additional1.setVisibility(additional1Visibility);
		}
		// The divider and the template row share one visibility, so they appear and hide together.
		if ((dirtyFlags & 0x5800L) != 0) {
			TextViewBindingAdapter.setText(
					this.description, descriptionText);
			this.divider1.setVisibility(templateVisibility);
			this.template.setVisibility(templateVisibility);
		}
		// Link target text, its colour and both option visibilities all derive from
		// mSelectedLinkType, so they update together.
		if ((dirtyFlags & 0x5040L) != 0) {
			TextViewBindingAdapter.setText(
					this.linkTarget, linkTargetText);
			this.linkTarget.setTextColor(linkTargetColor);
			this.mAdditional2Option.setVisibility(additional2OptionVisibility);
			this.mboundView10.setVisibility(linkOptionsVisibility);
		}
		if ((dirtyFlags & 0x5160L) != 0) {
			TextViewBindingAdapter.setText(
					this.mAdditional2Option, additional2OptionText);
		}
		// The option's colour has its own mask, since it depends only on the second description.
		if ((dirtyFlags & 0x5020L) != 0) {
			this.mAdditional2Option.setTextColor(additional2OptionColor);
		}
		if ((dirtyFlags & 0x6000L) != 0) {
			this.mboundView1.setVisibility(headerIconVisibility);
		}
		// Writing text that equals what the box shows is skipped by
		// TextViewBindingAdapter.setText, so two-way edits don't loop back.
		if ((dirtyFlags & 0x5010L) != 0) {
			TextViewBindingAdapter.setText(
					this.mboundView12, vmMAdditional2InputTextGet);
		}
		if ((dirtyFlags & 0x5200L) != 0) {
			this.mboundView12.setVisibility(additional2InputVisibility);
		}
		// Text watchers are attached only on invalidateAll, which the constructor triggers, so the
		// two-way listeners are installed once and stay for later passes.
		if ((dirtyFlags & 0x4000L) != 0) {
			TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
			TextViewBindingAdapter.OnTextChanged onTextChanged = null;
			TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
			// Only the inverse-binding listener is passed; the three null callbacks add no other
			// behaviour.
			TextViewBindingAdapter
					.setTextWatcher(this.mboundView12, beforeTextChanged,
							onTextChanged, afterTextChanged,
							this.mboundView12androidTextAttrChanged);
			TextViewBindingAdapter
					.setTextWatcher(this.message, beforeTextChanged,
							onTextChanged, afterTextChanged,
							this.messageandroidTextAttrChanged);
			TextViewBindingAdapter
					.setTextWatcher(this.subject, beforeTextChanged,
							onTextChanged, afterTextChanged,
							this.subjectandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x5008L) != 0) {
			TextViewBindingAdapter.setText(
					this.message, vmMMessageGet);
		}
		// Recipients text and colour share the 0x5400 mask and always change together.
		if ((dirtyFlags & 0x5400L) != 0) {
			TextViewBindingAdapter.setText(
					this.recipients, recipientsText);
			this.recipients.setTextColor(recipientsColor);
		}
		if ((dirtyFlags & 0x5080L) != 0) {
			TextViewBindingAdapter.setText(
					this.subject, vmMSubjectGet);
		}
		// Uses the mask captured before the writes, so the template text and colour are written in
		// the same passes as its derived values.
		if (templateChanged) {
			TextViewBindingAdapter.setText(
					this.template, templateText);
			this.template.setTextColor(templateColor);
		}
	}

}
