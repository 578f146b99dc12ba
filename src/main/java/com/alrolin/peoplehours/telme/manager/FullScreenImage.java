package com.alrolin.peoplehours.telme.manager;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrolin.peoplehours.telme.databinding.LayoutFullscreenImageBinding;
import com.alrolin.peoplehours.telme.tmdata;

/**
 * Shows a Base64 photo over the whole screen. The "photo" extra names whose photo: "employee" is
 * tmdata.searchedEmployee's. Close (or Back) returns to the profile.
 */
public class FullScreenImage extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LayoutFullscreenImageBinding binding = LayoutFullscreenImageBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		String photo = null;
		if ("employee".equals(getIntent().getStringExtra("photo")) && tmdata.searchedEmployee != null)
			photo = tmdata.searchedEmployee.ED_Photo;
		if (photo != null)
		{
			byte[] bytes = Base64.decode(photo, Base64.DEFAULT);
			binding.imgOnScreen.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
		}

		binding.btnClose.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
